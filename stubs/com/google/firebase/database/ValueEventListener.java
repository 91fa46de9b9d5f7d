package com.google.firebase.database;

/** Stand-in for Firebase's value listener: gets a node's snapshot or the reason it failed. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
