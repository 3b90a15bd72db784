package com.prinonor.ievent_remastered.ui.main;

import analytics.AnalyticsDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class MainModule_ProvideAnalyticsRepositoryFactory {
  public static AnalyticsDataSource provideAnalyticsRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides
    // first.
    return Preconditions.checkNotNullFromProvides(MainModule.provideAnalyticsRepository(executors, database, apiClient));
  }
}
