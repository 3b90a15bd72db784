package com.prinonor.ievent_remastered.ui.main;

import agenda.AgendaDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class MainModule_ProvideAgendaRepositoryFactory {
  public static AgendaDataSource provideAgendaRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideAgendaRepository(executors, database, apiClient));
  }
}
