package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import app.map.LocationSource;

import dagger.internal.Preconditions;

public final class MainModule_ProvideMapRepositoryFactory {
  public static LocationSource provideMapRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideMapRepository(executors, database, apiClient));
  }
}
