/*
 * Base for dialog fragments that logs attachment, keeps the host activity, and on every start
 * sizes the dialog window to full width and content height, with a transparent background, strong
 * dimming and no cancel on an outside touch.
 */
package com.prinonor.ievent_remastered.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import app.banner.Logger;

import dagger.android.support.DaggerDialogFragment;

public abstract class BaseDialogFragment extends DaggerDialogFragment {

    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    private boolean logEnabled = true;


    public BaseActivity mBaseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onAttach: " + getClass().getName());

        }
        // The cast throws ClassCastException if the host is not a BaseActivity, so every host must
        // extend it.
        mBaseActivity = (BaseActivity) context;

    }

    @Override
    public void onStart() {
        super.onStart();
        requireDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Makes background actually transparent.
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dim amount, 0.0f for no dim to 1.0f for full dim
        requireDialog().getWindow().setDimAmount(0.8f);

        requireDialog().setCanceledOnTouchOutside(false);
    }

}
