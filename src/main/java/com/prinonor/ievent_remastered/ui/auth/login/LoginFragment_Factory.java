package com.prinonor.ievent_remastered.ui.auth.login;

import di.Provider;

public final class LoginFragment_Factory implements Provider<LoginFragment> {

    /**
     * Returns a new LoginFragment on every call, never a shared one.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
