/*
 * Stand-in for Firebase Performance's OkHttp hook (com.google.firebase.perf, not served by the
 * registries here): runs the call itself through OkHttp; no timing is reported anywhere.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
