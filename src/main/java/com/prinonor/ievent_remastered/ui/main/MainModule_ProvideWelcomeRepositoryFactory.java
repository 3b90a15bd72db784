package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

import repository.WelcomeRepository;

public final class MainModule_ProvideWelcomeRepositoryFactory implements c_2<WelcomeRepository> {
  public static WelcomeRepository provideWelcomeRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideWelcomeRepository(executors, database, apiClient));
  }
}
