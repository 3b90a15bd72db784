package app.auth;

import com.google.android.gms.tasks.c_2;

import d9.r_2;

public abstract class TokenProvider {
    public abstract c_2<String> getToken();

    public abstract void invalidateToken();

    public abstract void addTokenListener(r_2<User2> listener);
}
