/*
 * Application entry point: on creation it stores itself in a static instance, builds an analytics
 * tracker, starts Firebase and subscribes to three messaging topics, then runs the injecting
 * superclass's onCreate. That superclass call builds the component returned by
 * applicationInjector. Because instance and mTracker are set before it, anything injected during
 * that call can already read them. WorkManager takes its configuration from this class on demand.
 * Only the last topic subscription reports its outcome, which the companion helper logs.
 */
package com.prinonor.ievent_remastered

import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import android.util.Log
import androidx.work.Configuration
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import dagger.android.AndroidInjector
import app.di.AppComponentImpl
import glideapp.ExecutorProvider
import app.notifications.firestore.NotificationRepository
import app.notify.NotificationHelper
import app.user.UserRepository

class IEventApp : BaseApp(), Configuration.Provider {
    lateinit var networkHandler: ApiClient
    lateinit var appDatabase: AppDatabase
    lateinit var mLinkedInLocalRepo: UserRepository
    lateinit var mNotificationRepo: NotificationRepository
    lateinit var notificationHandler: NotificationHelper

    companion object {
        lateinit var instance: IEventApp
            private set
        val tag: String = IEventApp::class.java.simpleName
        lateinit var mTracker: Tracker
            private set

        /**
         * Logs the subscribed message, or the failure message when the task did not succeed; it
         * only logs, and nothing is retried.
         */
        private fun onSubscribeComplete(app: IEventApp, task: Task<Void>) {
            var msg = app.getString(R.string.msg_subscribed)
            if (!task.isSuccessful) msg = app.getString(R.string.msg_subscribe_failed)
            Log.d(tag, msg)
        }
    }

    override fun onCreate() {
        // BaseApp's getter returns true, so this never returns early; if it did, super.onCreate
        // and injection would be skipped too.
        if (!isAppReady) {
            return
        }
        instance = this
        mTracker = GoogleAnalytics.getInstance(instance).newTracker(R.xml.analytics_tracker)
        initFirebase()
        super.onCreate()
    }

    /**
     * WorkManager starts on demand with this where the manifest's initializer does not run (as under
     * Robolectric); the app's own process is the default one.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    /**
     * Called by the injecting superclass to build the component, with this application bound into
     * it.
     */
    override fun applicationInjector(): AndroidInjector<out IEventApp> {
        return AppComponentImpl.builder().bindApplication(this).build()
    }

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
        // The first two subscriptions have no listener, so their failures go unobserved; only
        // "survey" reports back.
        FirebaseMessaging.getInstance().subscribeToTopic("admin")
        FirebaseMessaging.getInstance().subscribeToTopic("poll_guest")
        FirebaseMessaging.getInstance().subscribeToTopic("survey")
            .addOnCompleteListener { task: Task<Void> -> onSubscribeComplete(this, task) }
        ExecutorProvider.init(this)
    }
}
