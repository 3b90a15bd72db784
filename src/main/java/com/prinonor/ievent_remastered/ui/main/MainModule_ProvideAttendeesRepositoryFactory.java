package com.prinonor.ievent_remastered.ui.main;

import app.attendees.AttendeesDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class MainModule_ProvideAttendeesRepositoryFactory {
  public static AttendeesDataSource provideAttendeesRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides
    // first.
    return Preconditions.checkNotNullFromProvides(MainModule.provideAttendeesRepository(executors, database, apiClient));
  }
}
