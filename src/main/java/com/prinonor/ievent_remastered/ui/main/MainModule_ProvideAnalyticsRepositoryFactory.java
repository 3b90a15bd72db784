package com.prinonor.ievent_remastered.ui.main;

import analytics.AnalyticsDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideAnalyticsRepositoryFactory implements c_2<AnalyticsDataSource> {
  public static AnalyticsDataSource provideAnalyticsRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e
    // first.
    return e_2.e(MainModule.provideAnalyticsRepository(executors, database, apiClient));
  }
}
