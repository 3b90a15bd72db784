/*
 * Builds the attendees data source by handing the executors, database and API client to
 * AuthModule.provideAttendeesRepository, and throws a NullPointerException rather than returning a
 * null result.
 */
package com.prinonor.ievent_remastered.ui.auth;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import app.attendees.AttendeesDataSource;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class AuthModule_ProvideAttendeesRepositoryFactory {

    public static AttendeesDataSource provideAttendeesRepository(AppExecutors appExecutors, AppDatabase database, ApiClient apiClient) {
        return Preconditions.checkNotNull(AuthModule.provideAttendeesRepository(appExecutors, database, apiClient));
    }
}
