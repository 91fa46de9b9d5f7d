package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Firebase's DatabaseReference: a path in the database file. */
public class DatabaseReference {
    private final String path;
    private final List<ValueEventListener> listeners =
            Collections.synchronizedList(new ArrayList<ValueEventListener>());

    DatabaseReference(String path) {
        this.path = path;
    }

    /** Reads the file now and delivers this path's node later on the main thread, once. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        Object node = null;
        DatabaseError error = null;
        // Without this property, no file is read, and every path yields a snapshot with no value
        // rather than a failure.
        String file = System.getProperty("firebase.database.file");
        try {
            if (file != null && !file.isEmpty())
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8"));
            for (String key : path.split("/"))
                if (!key.isEmpty())
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        } catch (Exception e) {
            error = new DatabaseError("Cannot read database file " + file + ": " + e, e);
        }
        final DataSnapshot snapshot = new DataSnapshot(node);
        final DatabaseError failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!listeners.contains(listener))
                    return;
                if (failure != null)
                    listener.onCancelled(failure);
                else
                    listener.onDataChange(snapshot);
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.removeAll(Collections.singleton(listener));
    }
}
