/*
 * Injector type for MapFragment; its Factory builds an AndroidInjector from the MapFragment
 * instance being injected.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.map.MapFragment;

import dagger.android.AndroidInjector;

public interface MainModule_MapFragment$MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
  interface Factory extends AndroidInjector.Factory<MapFragment> {}
}
