/*
 * Fills a ContactFragment's dependencies through AndroidInjector; the nested Factory creates the
 * injector from the fragment being injected.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.contact.ContactFragment;

import dagger.android.AndroidInjector;

public interface MainModule_ContactFragment$ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
  interface Factory extends AndroidInjector.Factory<ContactFragment> {}
}
