/*
 * Builds the analytics data source by passing the executors, database and API client to
 * AuthModule.provideAnalyticsRepository, and throws a NullPointerException if that returns null
 * instead of passing null on.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import analytics.AnalyticsDataSource;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class AuthModule_ProvideAnalyticsRepositoryFactory {

    public static AnalyticsDataSource provideAnalyticsRepository(AppExecutors appExecutors, AppDatabase database, ApiClient apiClient) {
        return Preconditions.checkNotNull(AuthModule.provideAnalyticsRepository(appExecutors, database, apiClient));
    }
}
