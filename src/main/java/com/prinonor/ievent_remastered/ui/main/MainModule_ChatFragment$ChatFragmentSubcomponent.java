/*
 * Declares an AndroidInjector for ChatFragment, with a Factory that creates it from a ChatFragment
 * instance.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment;

import dagger.android.AndroidInjector;

public interface MainModule_ChatFragment$ChatFragmentSubcomponent extends AndroidInjector<ChatFragment> {
  interface Factory extends AndroidInjector.Factory<ChatFragment> {}
}
