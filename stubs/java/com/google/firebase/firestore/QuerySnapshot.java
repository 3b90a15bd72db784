/* Stand-in for Cloud Firestore's QuerySnapshot (see FirebaseFirestore.java): a query's result. */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;
    private final List<DocumentChange> changes = new ArrayList<>();

    /** The changes since previous (all ADDED when there is none). */
    QuerySnapshot(List<DocumentSnapshot> documents, Map<String, DocumentSnapshot> now,
                  Map<String, DocumentSnapshot> previous) {
        this.documents = documents;
        for (DocumentSnapshot doc : documents) {
            DocumentSnapshot old = previous == null ? null : previous.get(doc.getId());
            if (old == null) changes.add(new DocumentChange(doc, DocumentChange.Type.ADDED));
            else if (!old.equals(doc)) changes.add(new DocumentChange(doc, DocumentChange.Type.MODIFIED));
        }
        if (previous != null) {
            for (DocumentSnapshot old : previous.values()) {
                if (!now.containsKey(old.getId())) changes.add(new DocumentChange(old, DocumentChange.Type.REMOVED));
            }
        }
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    public SnapshotMetadata getMetadata() {
        // Returns a new object on each call, always false for pending writes and cache, where
        // Firestore gives the snapshot's actual metadata.
        return new SnapshotMetadata();
    }
}
