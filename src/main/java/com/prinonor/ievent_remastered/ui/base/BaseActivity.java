/*
 * Base activity that holds the injected database, executors and API client, tracks whether the
 * activity is paused, and offers helpers for back navigation, hiding the soft keyboard on touch
 * and fade transitions. startActivityWithFade launches with request code 500, and onActivityResult
 * uses that code, or 501, to pick the transition played on return.
 */
package com.prinonor.ievent_remastered.ui.base;

import app.banner.NetworkUtils;
import executors.AppExecutors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BaseActivity extends DaggerAppCompatActivity {


    /**
     * Filled from outside by BaseActivity_MembersInjector; public so that the injector and
     * subclasses can reach them.
     */
    public AppDatabase database;
    public AppExecutors appExecutors;
    public ApiClient apiClient;

    /**
     * True between onPause and the next onResume; starts false.
     */
    public boolean isPaused;
    /**
     * The keyboard is hidden first. When getSupportFragmentManager().getBackStackEntryCount()
     * returns 0 the activity finishes, otherwise getSupportFragmentManager().popBackStack() is called.
     */
    public void handleBackPress() {
        NetworkUtils.hideKeyboard(BaseActivity.this);
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    public Context parentContext() {
        return this;
    }

    /**
     * Walks the view tree recursively from v. Every view that is not an EditText gets a listener
     * that hides the keyboard and returns false, so the touch still reaches the view's own
     * handling; EditTexts are skipped so that tapping a field does not close the keyboard. The new
     * listener replaces any touch listener already set on those views.
     */
    public void activateHideKeyboardUponTouchingScreen(View v) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(v instanceof EditText)) {
            v.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    NetworkUtils.hideKeyboard(BaseActivity.this);
                    return false;
                }

            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {

                View innerView = ((ViewGroup) v).getChildAt(i);
                activateHideKeyboardUponTouchingScreen(innerView);
            }
        }
    }


    public void startActivityWithFade(Intent intent) {
        super.startActivityForResult(intent, 500);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 500 comes from startActivityWithFade, 501 gets the bottom-to-top slide, and any
        // other code keeps the default transition.
        if (requestCode == 500) {
            overridePendingTransition( R.anim.fade_in,R.anim.fade_out);
        }
        else if (requestCode == 501) {
            overridePendingTransition(R.anim.in_from_bottom,R.anim.out_to_top);
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }
}
