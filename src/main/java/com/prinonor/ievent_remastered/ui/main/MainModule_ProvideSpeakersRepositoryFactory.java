package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

import executors.AppExecutors;

import speakers.SpeakerRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideSpeakersRepositoryFactory {
  public static SpeakerRepository provideSpeakersRepository(AppExecutors executors, AppDatabase database,
      ApiClient apiClient) {
    // Passes all three arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideSpeakersRepository(executors, database, apiClient));
  }
}
