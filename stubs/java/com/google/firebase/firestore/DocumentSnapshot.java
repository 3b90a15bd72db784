/* Stand-in for Cloud Firestore's DocumentSnapshot (see FirebaseFirestore.java): a document's fields at one time. */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentSnapshot {
    /** Maps fields onto a model's properties; timestamps go through as milliseconds. */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }

    /**
     * Keys are literal here. Firestore reads a dotted field name as a path into nested maps.
     */
    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public <T> T toObject(Class<T> valueType) {
        // Gson maps by field names and ignores Firestore's @PropertyName, which the real toObject
        // honors.
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), valueType);
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentSnapshot && path.equals(((DocumentSnapshot) o).path)
                && Objects.equals(data, ((DocumentSnapshot) o).data);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
