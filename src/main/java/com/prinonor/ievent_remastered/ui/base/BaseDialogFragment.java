package com.prinonor.ievent_remastered.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;

import app.banner.Logger;

import injection.InjectingDialogFragment;

public abstract class BaseDialogFragment extends InjectingDialogFragment {

    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    private boolean logEnabled = true;


    public BaseActivity activity;

    @Override
    public void D2(Context context) {
        super.D2(context);
        if (logEnabled) {
            Logger.INSTANCE.info(TAG, "onAttach: " + getClass().getName());

        }
        activity = (BaseActivity) context;

    }

    @Override
    public void c3() {
        super.c3();
        // Full width, with height fitted to the content.
        j4().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Makes background actually transparent.
        j4().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dim amount, 0.0f for no dim to 1.0f for full dim
        j4().getWindow().setDimAmount(0.8f);

        // A touch outside the dialog does not dismiss it.
        j4().setCanceledOnTouchOutside(false);
    }

}
