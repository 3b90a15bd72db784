package com.prinonor.ievent_remastered.ui.main;

import agenda.AgendaDataSource;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideAgendaRepositoryFactory implements c_2<AgendaDataSource> {
  public static AgendaDataSource provideAgendaRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideAgendaRepository(executors, database, apiClient));
  }
}
