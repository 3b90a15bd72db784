package com.prinonor.ievent_remastered.ui.main;

import app.attendees.AttendeesDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideAttendeesRepositoryFactory implements c_2<AttendeesDataSource> {
  public static AttendeesDataSource provideAttendeesRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e
    // first.
    return e_2.e(MainModule.provideAttendeesRepository(executors, database, apiClient));
  }
}
