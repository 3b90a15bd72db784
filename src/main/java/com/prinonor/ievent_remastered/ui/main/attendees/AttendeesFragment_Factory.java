package com.prinonor.ievent_remastered.ui.main.attendees;

import di.Factory;

public final class AttendeesFragment_Factory implements Factory<AttendeesFragment> {
  /**
   * Returns a new AttendeesFragment on every call; nothing is cached or injected here.
   */
  public static AttendeesFragment newInstance() {
    return new AttendeesFragment();
  }
}
