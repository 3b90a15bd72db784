/*
 * Static setters that hand an AttendeesDetailFragment its parent list fragment, event bus,
 * Firestore instance and presenter by assigning each to a field. The fragment must receive them
 * before it reads those fields.
 */
package com.prinonor.ievent_remastered.ui.main.attendees.detail;

import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;
import com.google.firebase.firestore.FirebaseFirestore;

import org.greenrobot.eventbus.EventBus;

public final class AttendeesDetailFragment_MembersInjector {
  /**
   * Stores a reference to an existing AttendeesFragment, so the detail fragment and the caller
   * share one object.
   */
  public static void setAttendeesFragment(AttendeesDetailFragment instance,
      AttendeesFragment attendeeFragment) {
    instance.attendeeFragment = attendeeFragment;
  }

  public static void setEventBus(AttendeesDetailFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The Firestore instance goes into the field named fireStoreInstance.
   */
  public static void setFirestore(AttendeesDetailFragment instance, FirebaseFirestore firestore) {
    instance.fireStoreInstance = firestore;
  }

  public static void setPresenter(AttendeesDetailFragment instance,
      AttendeeDetailContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
