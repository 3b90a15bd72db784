/*
 * Base fragment that logs each lifecycle callback with the subclass name, keeps the host as a
 * BaseActivity, and offers helpers for setting arguments, launching activities with a fade,
 * showing short toasts and hiding the keyboard when non-text views are touched. The host reference
 * is set in onAttach, so the helpers that use activity need the fragment to be attached first.
 */
package com.prinonor.ievent_remastered.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.banner.Logger;
import app.banner.NetworkUtils;

import dagger.android.support.DaggerFragment;

public abstract class BaseFragment extends DaggerFragment {

    private static final String TAG = BaseFragment.class.getSimpleName();

    public BaseActivity mBaseActivity;
    public BaseActivity activity;

    /**
     * Never changed in this class, so every lifecycle log line is written.
     */
    private boolean logEnabled = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onAttach: " + getClass().getName());
        }

        // Both fields get the same host; the cast throws if the host does not extend BaseActivity.
        activity = mBaseActivity = (BaseActivity) context;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onCreate: " + getClass().getName());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onCreateView: " + getClass().getName());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onDestroy: " + getClass().getName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onDestroyView: " + getClass().getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onDetach: " + getClass().getName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onPause: " + getClass().getName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onResume: " + getClass().getName());
        }
    }

    /**
     * Returns this so calls can chain; a null bundle leaves any existing arguments unchanged.
     */
    public BaseFragment withArguments(Bundle bundle) {
        if (null != bundle) {
            setArguments(bundle);
        }
        return this;
    }

    /**
     * Goes through startActivityWithFade, so the launch uses request code 500 and the fade
     * transition.
     */
    public void startActivityFromFragment(Intent intent) {
        activity.startActivityWithFade(intent);
    }

    public void showToast2(String s) {
        // Uses the stored activity as the context, so it only works after onAttach has run.
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same walk as BaseActivity.activateHideKeyboardUponTouchingScreen, but the listener calls
     * getActivity() at touch time instead of using the stored activity.
     */
    public void setTouchToHideKeyboard(View v) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    NetworkUtils.hideKeyboard(getActivity());
                    return false;
                }

            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {

                View innerView = ((ViewGroup) v).getChildAt(i);
                setTouchToHideKeyboard(innerView);
            }
        }
    }

}
