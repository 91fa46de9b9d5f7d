package com.google.firebase.database;

/** Stand-in for Firebase Realtime Database: serves the JSON file -Dfirebase.database.file names. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
