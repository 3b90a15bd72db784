package com.prinonor.ievent_remastered.ui.main;

import bookmarks.BookmarkRepository;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import dagger.internal.Preconditions;

public final class MainModule_ProvideBookmarkLocalRepositoryFactory {
  public static BookmarkRepository provideBookmarkLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(MainModule.provideBookmarkLocalRepository(executors, database));
  }
}
