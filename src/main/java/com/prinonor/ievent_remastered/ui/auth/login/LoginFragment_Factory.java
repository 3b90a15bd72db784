/*
 * Returns a new LoginFragment from its no-argument constructor on every call.
 */
package com.prinonor.ievent_remastered.ui.auth.login;


public final class LoginFragment_Factory {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
}
