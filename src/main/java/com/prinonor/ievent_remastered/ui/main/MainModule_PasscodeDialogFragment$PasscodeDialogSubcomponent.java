/*
 * AndroidInjector for PasscodeDialog; the nested Factory receives the dialog instance and creates
 * the injector that fills its fields.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.dialog.PasscodeDialog;

import dagger.android.AndroidInjector;

public interface MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent extends AndroidInjector<PasscodeDialog> {
  interface Factory extends AndroidInjector.Factory<PasscodeDialog> {}
}
