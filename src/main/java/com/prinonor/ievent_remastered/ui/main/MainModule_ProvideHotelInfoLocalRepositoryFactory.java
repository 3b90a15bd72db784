package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import data.HotelRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideHotelInfoLocalRepositoryFactory {
  public static HotelRepository provideHotelInfoLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideHotelInfoLocalRepository(executors, database));
  }
}
