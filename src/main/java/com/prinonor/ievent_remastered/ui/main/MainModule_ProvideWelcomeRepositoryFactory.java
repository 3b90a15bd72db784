package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import dagger.internal.Preconditions;

import repository.WelcomeRepository;

public final class MainModule_ProvideWelcomeRepositoryFactory {
  public static WelcomeRepository provideWelcomeRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideWelcomeRepository(executors, database, apiClient));
  }
}
