package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import contact.ContactRepository;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class MainModule_ProvideContactRepositoryFactory {
  public static ContactRepository provideContactRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideContactRepository(executors, database, apiClient));
  }
}
