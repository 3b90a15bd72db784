/* Stand-in for Cloud Firestore's FieldValue (see FirebaseFirestore.java): the server-time sentinel, stored as
   the time of the write (java.util.Date). */
package com.google.firebase.firestore;

public final class FieldValue {
    static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {}

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
