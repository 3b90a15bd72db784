/*
 * Returns a fresh AttendeesFragment from its no-argument constructor on every call.
 */
package com.prinonor.ievent_remastered.ui.main.attendees;


public final class AttendeesFragment_Factory {
  public static AttendeesFragment newInstance() {
    return new AttendeesFragment();
  }
}
