package chat

/**
 * Chat messages live in Firestore, not in this database, so the DAO has no members.
 */
interface ChatDao
