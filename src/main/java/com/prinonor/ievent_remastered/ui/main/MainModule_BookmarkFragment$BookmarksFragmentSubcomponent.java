/*
 * Injector type for BookmarksFragment, whose Factory takes the fragment instance and returns an
 * AndroidInjector bound to it.
 */
package com.prinonor.ievent_remastered.ui.main;

import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksFragment;

import dagger.android.AndroidInjector;

public interface MainModule_BookmarkFragment$BookmarksFragmentSubcomponent extends AndroidInjector<BookmarksFragment> {
  interface Factory extends AndroidInjector.Factory<BookmarksFragment> {}
}
