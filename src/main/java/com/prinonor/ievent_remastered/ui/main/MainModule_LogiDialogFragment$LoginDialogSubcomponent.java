/*
 * Declares an AndroidInjector for LoginDialog, created by its Factory from a LoginDialog instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import dagger.android.AndroidInjector;

public interface MainModule_LogiDialogFragment$LoginDialogSubcomponent extends AndroidInjector<LoginDialog> {
  interface Factory extends AndroidInjector.Factory<LoginDialog> {}
}
