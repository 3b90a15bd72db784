/*
 * AndroidInjector for InviteFragment, created per instance by the nested Factory from the fragment
 * it will inject.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.invite.InviteFragment;

import dagger.android.AndroidInjector;

public interface MainModule_InviteFragment$InviteFragmentSubcomponent extends AndroidInjector<InviteFragment> {
  interface Factory extends AndroidInjector.Factory<InviteFragment> {}
}
