package imagecache

/**
 * DAO of the image_last_modified table. Nothing reads or writes that table, so it has no members.
 */
interface ImageLastModifiedDao
