package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import app.map.LocationSource;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideMapRepositoryFactory implements c_2<LocationSource> {
  public static LocationSource provideMapRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideMapRepository(executors, database, apiClient));
  }
}
