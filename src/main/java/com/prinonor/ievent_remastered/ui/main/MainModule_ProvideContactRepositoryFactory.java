package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import contact.ContactRepository;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideContactRepositoryFactory implements c_2<ContactRepository> {
  public static ContactRepository provideContactRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideContactRepository(executors, database, apiClient));
  }
}
