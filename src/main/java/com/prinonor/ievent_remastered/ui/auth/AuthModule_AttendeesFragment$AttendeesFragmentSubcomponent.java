/*
 * Declares a Dagger Android injector type for AttendeesFragment, with a nested factory type that
 * creates one for a given fragment instance.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;

import dagger.android.AndroidInjector;

public interface AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent
        extends AndroidInjector<AttendeesFragment> {
    interface Factory extends AndroidInjector.Factory<AttendeesFragment> {
    }
}
