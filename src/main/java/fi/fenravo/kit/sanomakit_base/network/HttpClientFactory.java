/*
 * Builds OkHttp clients that share one setup: 20-second read and connect timeouts, an optional
 * cookie jar, and full body logging that is added only when FenravoKit.debug is set. createClient
 * is the same as createClientWithCookies with no cookie handler.
 */
package fi.fenravo.kit.sanomakit_base.network;

import fi.fenravo.kit.sanomakit_base.FenravoKit;

import java.net.CookieHandler;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    /**
     * Create a http client.
     * @return the client
     */
    public static OkHttpClient createClient() {
        return createClientWithCookies(null);
    }

    /**
     * Create a http client with cookies.
     * @param cookieManager cookiemanager to use for cookies
     * @return the client
     */
    public static OkHttpClient createClientWithCookies(CookieHandler cookieManager) {
        // The interceptor is always built, but it only takes effect if the debug check below adds
        // it to the builder.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.connectTimeout(20, TimeUnit.SECONDS);

        // A null handler leaves OkHttp's default jar in place, which keeps no cookies. This is the
        // path createClient takes.
        if (cookieManager != null) {
            JavaNetCookieJar cookieJar = new JavaNetCookieJar(cookieManager);
            builder.cookieJar(cookieJar);
        }

        if (FenravoKit.debug) {
            builder.addInterceptor(logging);
        }

        return builder.build();
    }

}
