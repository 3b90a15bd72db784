package app.listeners;

import com.google.android.gms.tasks.c_2;

public interface OnCompleteListener<TResult> {
    void onComplete(c_2<TResult> task);
}
