/*
 * Declares how callers fetch a token asynchronously, discard it and receive User2 updates.
 */
package app.auth;

import com.google.android.gms.tasks.Task;

import com.google.firebase.firestore.util.Listener;

public abstract class TokenProvider {
    public abstract Task<String> getToken();

    public abstract void invalidateToken();

    public abstract void addTokenListener(Listener<User2> listener);
}
