/*
 * AndroidInjector for the GeneralDialog fragment, whose Factory receives the dialog instance and
 * returns an injector for it.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialog;

import dagger.android.AndroidInjector;

public interface MainModule_GeneralDialogFragment$GeneralDialogSubcomponent extends AndroidInjector<GeneralDialog> {
  interface Factory extends AndroidInjector.Factory<GeneralDialog> {}
}
