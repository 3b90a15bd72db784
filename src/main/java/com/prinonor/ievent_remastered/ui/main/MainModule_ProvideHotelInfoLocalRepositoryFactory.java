package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import data.HotelRepository;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideHotelInfoLocalRepositoryFactory implements c_2<HotelRepository> {
  public static HotelRepository provideHotelInfoLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideHotelInfoLocalRepository(executors, database));
  }
}
