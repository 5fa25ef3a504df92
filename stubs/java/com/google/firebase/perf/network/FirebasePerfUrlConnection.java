/*
 * Stand-in for Firebase Performance's URLConnection hook (com.google.firebase.perf, not served by the
 * registries here): hands back the connection it is given; no timing is reported anywhere.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
