/*
 * Shows a logo layout and, one second after its view is created, replaces the container with
 * mSplashFragment through FragmentNavigator. onCreateView inflates the binding and starts the
 * timer, which also attaches this fragment to mPresenter. onDestroyView cancels the pending
 * navigation. Both mPresenter and mSplashFragment are lateinit and must be assigned before
 * onCreateView runs.
 */
package com.prinonor.ievent_remastered.ui.auth.preSplash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.LogoBindingBase
import app.notify.FragmentNavigator
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class PreSplashFragment : BaseFragment(), PreSplashContract.View {

    private lateinit var binding: LogoBindingBase
    private val handler = Handler()
    lateinit var mPresenter: PreSplashContract.Presenter
    lateinit var mSplashFragment: SplashFragment




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate<LogoBindingBase>(inflater, R.layout.fragment_pre_splash, container, false)

        startDelayedNavigation()

        return binding.root
    }

    // Opens the splash screen in the container once the delay has passed
    private val navigateRunnable = Runnable {
        FragmentNavigator.replaceFragment(mBaseActivity, mSplashFragment.withArguments(Intent().extras), R.id.container, false,false)
    }

    override fun isActive(): Boolean = isAdded

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the runnable stops a navigation from firing after the view is gone, for example
        // when the user leaves within the first second.
        handler.removeCallbacks(navigateRunnable)
    }

    protected fun startDelayedNavigation() {
        mPresenter.attachView(this)
        // The runnable is posted after the presenter is attached and runs once, 1000 ms later.
        handler.postDelayed(navigateRunnable, 1000)
    }

    companion object {

        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
