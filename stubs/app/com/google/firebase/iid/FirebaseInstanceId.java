// Stand-in for Firebase's FirebaseInstanceId: one token per process, random by default, settable by a test.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public static void setToken(String newToken) {
        token = newToken;
    }

    public String getToken() {
        return token;
    }
}
