/*
 * Builds the HotelInfoContract from an ApiClient and a HotelRepository by delegating to
 * MainModule; a null result makes checkNotNullFromProvides throw rather than be handed out.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.network.ApiClient;

import app.hotel.HotelInfoContract;

import data.HotelRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideHotelInfoRepositoryFactory {
  public static HotelInfoContract provideHotelInfoRepository(ApiClient apiClient,
      HotelRepository source) {
    // Returns MainModule's result through checkNotNullFromProvides with arguments unchanged.
    return Preconditions.checkNotNullFromProvides(MainModule.provideHotelInfoRepository(apiClient, source));
  }
}
