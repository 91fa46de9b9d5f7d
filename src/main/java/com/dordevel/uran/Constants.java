/*
 * Holds a shared string key named for the Firebase token.
 */
package com.dordevel.uran;

public class Constants {
    public static final String FIREBASE_TOKEN="firebase token";
}
