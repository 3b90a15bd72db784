/* Stand-in for Cloud Firestore's internal com.google.firebase.firestore.util.Listener (see FirebaseFirestore.java),
   the listener type of app/auth/TokenProvider. */
package com.google.firebase.firestore.util;

public interface Listener<T> {
    void onValue(T value);
}
