package dispatch

/**
 * Base of dispatchers bound to the main thread.
 */
abstract class MainInviteSubcomponent
