package com.google.firebase.database;

/** Stand-in for Firebase's DatabaseError: why the database file could not be served. */
public class DatabaseError {
    private final RuntimeException exception;

    DatabaseError(String message, Throwable cause) {
        exception = new RuntimeException(message, cause);
    }

    /**
     * Firebase returns a DatabaseException here.
     */
    public RuntimeException toException() {
        return exception;
    }
}
