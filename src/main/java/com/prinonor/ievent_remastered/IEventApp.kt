package com.prinonor.ievent_remastered

import analytics.Analytics
import analytics.Tracker
import android.util.Log
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import dagger.android.AndroidInjector
import di.AppComponentImpl
import executor.ExecutorProvider
import app.notifications.firestore.NotificationRepository
import app.notify.NotificationHelper
import app.user.UserRepository

class IEventApp : BaseApp() {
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
         * Logs success or failure at debug level only; a failed subscription is not retried.
         */
        private fun onSubscribeComplete(app: IEventApp, task: Task<Void>) {
            var msg = app.getString(R.string.msg_subscribed)
            if (!task.isSuccessful) msg = app.getString(R.string.msg_subscribe_failed)
            Log.d(tag, msg)
        }
    }

    /**
     * If isAppReady were false, super.onCreate() would be skipped and instance and mTracker would
     * stay unset, so reading either would throw UninitializedPropertyAccessException.
     */
    override fun onCreate() {
        if (!isAppReady) {
            return
        }
        instance = this
        mTracker = Analytics.getInstance(instance).newTracker(R.xml.analytics_tracker)
        // Runs before super.onCreate(), so Firebase and the executor are set up ahead of whatever
        // the base class does there.
        initFirebase()
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out IEventApp> {
        return AppComponentImpl.builder().application(this).build()
    }

    private fun initFirebase() {
        // The default FirebaseApp must exist before FirebaseMessaging.getInstance() is called.
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().subscribeToTopic("admin")
        FirebaseMessaging.getInstance().subscribeToTopic("poll_guest")
        FirebaseMessaging.getInstance().subscribeToTopic("survey")
            .addOnCompleteListener { task: Task<Void> -> onSubscribeComplete(this, task) }
        ExecutorProvider.init(this)
    }
}
