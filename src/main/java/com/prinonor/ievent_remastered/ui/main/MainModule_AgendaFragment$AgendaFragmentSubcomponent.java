/*
 * Declares an AndroidInjector for AgendaFragment, with a Factory that creates an injector bound to
 * a given AgendaFragment instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.agenda.AgendaFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AgendaFragment$AgendaFragmentSubcomponent extends AndroidInjector<AgendaFragment> {
  interface Factory extends AndroidInjector.Factory<AgendaFragment> {}
}
