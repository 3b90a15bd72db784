package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.network.ApiClient;

import app.hotel.HotelInfoContract;

import data.HotelRepository;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideHotelInfoRepositoryFactory implements c_2<HotelInfoContract> {
  /**
   * Depends on a HotelRepository, so that repository must be providable before this one.
   */
  public static HotelInfoContract provideHotelInfoRepository(ApiClient apiClient,
      HotelRepository source) {
    // Returns MainModule's result through e_2.e with arguments unchanged.
    return e_2.e(MainModule.provideHotelInfoRepository(apiClient, source));
  }
}
