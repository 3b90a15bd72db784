/*
 * Declares the injector type for LoginFragment and a nested factory that produces it for each
 * fragment.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_LoginFragment$LoginFragmentSubcomponent
        extends AndroidInjector<LoginFragment> {
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
}
