package com.prinonor.ievent_remastered

import injection.InjectingApplication

abstract class BaseApp : InjectingApplication() {
    companion object

    /**
     * Always true, so the early return in IEventApp.onCreate never fires.
     */
    val isAppReady: Boolean
        get() {
            return true
        }
}
