package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import sponsors.SponsorsRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideSponsorsLocalRepositoryFactory {
  public static SponsorsRepository provideSponsorsLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideSponsorsLocalRepository(executors, database));
  }
}
