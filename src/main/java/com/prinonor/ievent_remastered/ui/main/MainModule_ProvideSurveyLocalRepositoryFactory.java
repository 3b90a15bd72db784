package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import survey.api.SurveyStateRepository;

import dagger.internal.Preconditions;

public final class MainModule_ProvideSurveyLocalRepositoryFactory {
  public static SurveyStateRepository provideSurveyLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideSurveyLocalRepository(executors, database));
  }
}
