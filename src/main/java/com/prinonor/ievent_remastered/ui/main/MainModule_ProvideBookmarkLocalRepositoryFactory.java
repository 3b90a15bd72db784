package com.prinonor.ievent_remastered.ui.main;

import bookmark.BookmarkRepository;

import com.prinonor.ievent_remastered.database.AppDatabase;

import executors.AppExecutors;

import ua.c_2;
import ua.e_2;

public final class MainModule_ProvideBookmarkLocalRepositoryFactory implements c_2<BookmarkRepository> {
  public static BookmarkRepository provideBookmarkLocalRepository(AppExecutors executors, AppDatabase database) {
    // Passes both arguments unchanged to MainModule and returns its result through e_2.e.
    return e_2.e(MainModule.provideBookmarkLocalRepository(executors, database));
  }
}
