/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Cloud Messaging): the app's push
 * token. The token is a random UUID made on first use and kept for the life of the app's process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
