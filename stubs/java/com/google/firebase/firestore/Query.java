/* Stand-in for Cloud Firestore's Query (see FirebaseFirestore.java): equality filters and one ordering. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters = new ArrayList<>();
    private String orderField;
    private Direction direction;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(firestore, path);
        query.filters.addAll(filters);
        query.orderField = orderField;
        query.direction = direction;
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Query query = copy();
        query.filters.add(new Object[] {field, value});
        return query;
    }

    /**
     * A second orderBy replaces the first here. Firestore adds it as a tie-breaker.
     */
    public Query orderBy(String field, Direction direction) {
        Query query = copy();
        query.orderField = field;
        query.direction = direction;
        return query;
    }

    /** Firestore leaves out documents that lack the ordering field. */
    boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            // Objects.equals makes an Integer filter miss a stored Long, and 1 miss 1.0. Firestore
            // matches both by numeric value.
            if (!Objects.equals(data.get((String) filter[0]), filter[1])) return false;
        }
        return orderField == null || data.get(orderField) != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void sort(List<DocumentSnapshot> docs) {
        if (orderField == null) return;
        // Mixed types, such as Long with String, throw ClassCastException here. Firestore orders
        // across types.
        docs.sort(Comparator.comparing(doc -> (Comparable) doc.get(orderField)));
        if (direction == Direction.DESCENDING) Collections.reverse(docs);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> docs = firestore.run(this);
        return Tasks.forResult(new QuerySnapshot(docs, FirebaseFirestore.byId(docs), null));
    }

    @SuppressWarnings("unchecked")
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch() {
            @Override
            Object state() {
                return FirebaseFirestore.byId(firestore.run(Query.this));
            }

            @Override
            Runnable deliver(Object previous, Object now) {
                Map<String, DocumentSnapshot> docs = (Map<String, DocumentSnapshot>) now;
                QuerySnapshot snapshot = new QuerySnapshot(new ArrayList<>(docs.values()), docs,
                        (Map<String, DocumentSnapshot>) previous);
                return () -> listener.onEvent(snapshot, null);
            }
        });
    }
}
