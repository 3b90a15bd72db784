/* Stand-in for Cloud Firestore's DocumentReference (see FirebaseFirestore.java): a document path. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.read(path));
    }

    public Task<Void> set(Object data) {
        // This takes only a Map. Firestore's set also takes a POJO, which this cast rejects.
        firestore.write(path, (Map<?, ?>) data, false);
        return Tasks.forResult(null);
    }

    /** Like Firestore, fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            if (!firestore.exists(path)) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            // Keys stay literal here. Firestore's update reads a dotted key as a nested field
            // path.
            firestore.write(path, data, true);
        }
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            @Override
            Object state() {
                return firestore.read(path);
            }

            @Override
            Runnable deliver(Object previous, Object now) {
                return () -> listener.onEvent((DocumentSnapshot) now, null);
            }
        });
    }
}
