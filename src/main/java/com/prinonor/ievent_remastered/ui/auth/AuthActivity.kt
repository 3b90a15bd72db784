/*
 * Runs the start-up flow. On creation it either forwards a launch that carries a "type" extra
 * straight to MainActivity, or it shows the splash fragment, attaches itself to the injected
 * presenter and asks the presenter to authenticate. It also sends a one-time download analytics
 * event, remembered through a private shared-preferences flag. onNewIntent repeats the forwarding
 * check for intents delivered to an instance that is already running.
 */
package com.prinonor.ievent_remastered.ui.auth

import android.content.Intent
import android.content.IntentFilter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.databinding.DataBindingUtil
import app.banner.NetworkUtils
import app.binding.WebViewBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.main.MainActivity
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import java.util.UUID
import javax.inject.Inject

class AuthActivity : BaseActivity(), AuthContract.View {
    @Inject
    lateinit var mPresenter: AuthContract.Presenter
    /**
     * Reports the view as usable until the activity starts finishing or has been destroyed.
     */
    override fun isActive(): Boolean =
        !isFinishing && !isDestroyed

    private var isAppDownload: Boolean = false

    init {
        IntentFilter()
        // Starting at true makes the preference read in initialize fall back to true when the flag
        // has never been written.
        isAppDownload = true
        Handler()
    }

    /* call the Splash fragment on application start*/
    private fun showSplashFragment() {
        // This branch sees a "type" extra only when MainActivity is already active, because
        // onCreate forwards the extras otherwise. The extras go to the splash fragment, and then
        // the intent's extras, action, data and flags are reset, so later reads of this intent no
        // longer see the payload.
        if (intent.extras != null && intent.extras!!.containsKey("type")) {
            val splashFragment =
                SplashFragment().withArguments(intent.extras)
            FragmentNavigator.replaceFragment(this, splashFragment, R.id.container, false, false)
            intent.replaceExtras(Bundle())
            intent.action = ""
            intent.data = null
            intent.flags = 0
        } else {
            // A newly built Intent has no extras, so the splash fragment gets no launch payload
            // here.
            FragmentNavigator.replaceFragment(this, SplashFragment().withArguments(Intent().extras),
                R.id.container, false, false)
        }
    }

    private fun sendAnalytics(eventName: String) {
        // Each call gets a new random session id and the device id from NetworkUtils; platform,
        // client id and event type are fixed strings.
        val sessionID : String= UUID.randomUUID().toString()
        val deviceID : String= NetworkUtils.getUUID(this)
        val platform : String= "android"
        val clientId : String= "45"
        val event : String= "event"
        val analytics = Analytics(sessionID, clientId, event, platform, deviceID, eventName )

        mPresenter.sendAnalytics(analytics)
    }

    fun initialize() {
        showSplashFragment()

        // The view is attached first, and then this activity is handed to the presenter to start
        // sign-in.
        mPresenter.attachView(this)
        mPresenter.authenticate(this)

        val prefs = getSharedPreferences(
            "APP_DOWNLOAD",
            Context.MODE_PRIVATE
        )
        // Example: on first run the key is absent, so getBoolean returns the default true, the
        // download event is sent and false is written; later runs read false and skip it.
        isAppDownload = prefs.getBoolean("IS_APP_DOWNLOAD", isAppDownload)
        if(isAppDownload){
            sendAnalytics("android_download")
            val editor = prefs.edit()
            editor.putBoolean("IS_APP_DOWNLOAD", false)
            editor.apply()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.activity_auth) as WebViewBindingBase

        /**
         * If MainActivity is not active and the intent carries a "type" extra, the extras are handed to MainActivity.
         * **/
        if (!MainActivity.isActive() && intent.extras != null && intent.extras!!.containsKey("type")) {
            MainActivity.start(this, intent.extras)
        } else
            initialize()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Applies the same forwarding rule as onCreate to intents delivered to a running instance; any
     * other intent only goes to the superclass.
     */
    override fun onNewIntent(intent: Intent) {
        if (!MainActivity.isActive() && intent.extras != null && intent.extras!!.containsKey("type")) {
            MainActivity.start(this, intent.extras)
        }
        super.onNewIntent(intent)
    }
}
