package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import speakers.SpeakerRepository;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideSpeakersRepositoryFactory implements c_2<SpeakerRepository> {
  public static SpeakerRepository provideSpeakersRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideSpeakersRepository(executors, database, apiClient));
  }
}
