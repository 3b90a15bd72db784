/*
 * Abstract injecting application base whose readiness getter always returns true, so startup is
 * never skipped.
 */
package com.prinonor.ievent_remastered

import dagger.android.DaggerApplication as InjectingApplication

abstract class BaseApp : InjectingApplication() {
    companion object

    val isAppReady: Boolean
        get() {
            return true
        }
}
