/* Stand-in for Cloud Firestore's SnapshotMetadata (see FirebaseFirestore.java): the in-memory store has no
   cache and no pending writes. */
package com.google.firebase.firestore;

public class SnapshotMetadata {
    public boolean hasPendingWrites() {
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}
