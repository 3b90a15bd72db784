/*
 * Declares the AndroidInjector for AgendaDetailFragment; its Factory creates an injector bound to
 * the given fragment instance, whose inject call fills that fragment's fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment;

import dagger.android.AndroidInjector;

public interface MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent extends AndroidInjector<AgendaDetailFragment> {
  interface Factory extends AndroidInjector.Factory<AgendaDetailFragment> {}
}
