/*
 * Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), which is not served here.
 * Keeps the documents of each FirebaseApp in memory by path ("users/7/threadRefs/9"), answers the
 * reads, writes and queries the app makes, and calls snapshot listeners on the main looper when
 * what they watch changes. Tasks are the real play-services-tasks ones.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final Map<FirebaseApp, FirebaseFirestore> INSTANCES = new HashMap<>();
    private final Map<String, Map<String, Object>> docs = new TreeMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {}

    public static synchronized FirebaseFirestore getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        FirebaseFirestore firestore = INSTANCES.get(app);
        if (firestore == null) INSTANCES.put(app, firestore = new FirebaseFirestore());
        return firestore;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    synchronized DocumentSnapshot read(String path) {
        Map<String, Object> data = docs.get(path);
        return new DocumentSnapshot(path, data == null ? null : new HashMap<>(data));
    }

    /** Stores the fields (merged into the present ones when merge) and refreshes the listeners. */
    synchronized void write(String path, Map<?, ?> fields, boolean merge) {
        Map<String, Object> data = merge ? new HashMap<>(docs.get(path)) : new HashMap<>();
        for (Map.Entry<?, ?> e : fields.entrySet()) data.put((String) e.getKey(), stored(e.getValue()));
        docs.put(path, data);
        for (Watch watch : new ArrayList<>(watches)) watch.refresh();
    }

    synchronized boolean exists(String path) {
        return docs.containsKey(path);
    }

    private static Object stored(Object value) {
        if (value == FieldValue.SERVER_TIMESTAMP) return new Date();
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }

    /** The documents directly in the query's collection that pass its filters, in its order. */
    synchronized List<DocumentSnapshot> run(Query query) {
        List<DocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
            String path = e.getKey();
            if (path.startsWith(query.path + "/") && path.indexOf('/', query.path.length() + 1) < 0
                    && query.matches(e.getValue())) {
                out.add(new DocumentSnapshot(path, new HashMap<>(e.getValue())));
            }
        }
        query.sort(out);
        return out;
    }

    synchronized ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.refresh();
        return () -> {
            synchronized (FirebaseFirestore.this) {
                watch.active = false;
                watches.remove(watch);
            }
        };
    }

    /** A snapshot listener: computes what it watches now and, when that changed, posts it. */
    abstract static class Watch {
        boolean active = true;
        private boolean first = true;
        private Object last;

        abstract Object state();

        abstract Runnable deliver(Object previous, Object now);

        void refresh() {
            Object now = state();
            if (!first && now.equals(last)) return;
            Runnable delivery = deliver(first ? null : last, now);
            first = false;
            last = now;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (active) delivery.run();
            });
        }
    }

    static Map<String, DocumentSnapshot> byId(List<DocumentSnapshot> list) {
        Map<String, DocumentSnapshot> map = new LinkedHashMap<>();
        for (DocumentSnapshot doc : list) map.put(doc.getId(), doc);
        return map;
    }
}
