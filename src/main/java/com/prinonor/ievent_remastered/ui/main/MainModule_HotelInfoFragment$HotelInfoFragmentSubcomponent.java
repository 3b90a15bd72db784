/*
 * Declares the injector for HotelInfoFragment; its Factory takes the fragment instance and returns
 * an AndroidInjector bound to it.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.hotelInfo.HotelInfoFragment;

import dagger.android.AndroidInjector;

public interface MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent extends AndroidInjector<HotelInfoFragment> {
  interface Factory extends AndroidInjector.Factory<HotelInfoFragment> {}
}
