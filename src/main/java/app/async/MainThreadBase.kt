/*
 * Sealed base type of the main-looper instance that HandlerFactory exposes as mainThread.
 */
package app.async

import dispatch.MainInviteSubcomponent

sealed class MainThreadBase : MainInviteSubcomponent()
