/*
 * Builds one Retrofit instance over a configured OkHttp client and creates ten service interfaces
 * from it, which callers fetch through the getters. Each request passes through TokenInterceptor,
 * which adds an Authorization header from the SDK's current token when there is one; on a 401,
 * OkHttp asks TokenAuthenticator for a retry request carrying a different token. Bodies are
 * converted by a Gson with custom Date and boolean adapters, and RxErrorCallAdapterFactory wraps
 * Observable results so failures reach subscribers as RetrofitException.
 */
package app.network.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.ApisearchMiddleware;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.AuthenticationApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.CatalogApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.CommerceApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.EntitlementApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.FulfillmentApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.LatestNewsApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.NewsstandsApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.SettingsApi;
import com.calnovo.baseapplication.common.data.webservice.configuration.api.WhiteWalkerApi;
import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.data.webservice.ApiToken;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.network.serializer.adapter.BooleanJsonAdapter;

public class ApiClient {
    private final Retrofit retrofitZenith;
    private AuthenticationApi authenticationApi;
    private CatalogApi catalogApi;
    private CommerceApi commerceApi;
    private EntitlementApi entitlementApi;
    private FulfillmentApi fulfillmentApi;
    private LatestNewsApi latestNewsApi;
    private NewsstandsApi newsstandsApi;
    private SettingsApi settingsApi;
    private ApisearchMiddleware apisearchMiddleware;
    private WhiteWalkerApi whiteWalkerApi;
    /**
     * Gson treats boolean and Boolean as separate types, so the adapter is registered for both;
     * the same Gson is shared with callers through getGson.
     */
    private final Gson gson =
            new GsonBuilder()
                    .registerTypeAdapter(Date.class, new DateJsonAdapter())
                    .registerTypeAdapter(boolean.class, new BooleanJsonAdapter())
                    .registerTypeAdapter(Boolean.class, new BooleanJsonAdapter())
                    .create();

    @Inject
    public ApiClient(final String baseURL) {
        // Retrofit rejects a base URL whose path does not end with a slash, so baseURL must meet
        // that rule or this constructor throws.
        retrofitZenith = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(setOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(new RxErrorCallAdapterFactory())
                .build();

        // Services are created once here and the getters only return these instances.
        createZenithAPIInstances(retrofitZenith);
    }

    /**
     * header() replaces any Authorization header already present, and the method and body are
     * carried over unchanged.
     */
    private Request addTokenToRequest(final Request request, final ApiToken apiToken) {
        return request.newBuilder()
                .header("Authorization", apiToken.getAuthorizationHeader())
                .method(request.method(), request.body())
                .build();
    }

    private void createZenithAPIInstances(final Retrofit retrofit) {
        authenticationApi = retrofit.create(AuthenticationApi.class);
        newsstandsApi = retrofit.create(NewsstandsApi.class);
        commerceApi = retrofit.create(CommerceApi.class);
        entitlementApi = retrofit.create(EntitlementApi.class);
        fulfillmentApi = retrofit.create(FulfillmentApi.class);
        catalogApi = retrofit.create(CatalogApi.class);
        settingsApi = retrofit.create(SettingsApi.class);
        latestNewsApi = retrofit.create(LatestNewsApi.class);
        apisearchMiddleware = retrofit.create(ApisearchMiddleware.class);
        whiteWalkerApi=retrofit.create(WhiteWalkerApi.class);
    }

    private OkHttpClient setOkHttpClient() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        final HttpLoggingInterceptor httpLoggerInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor prints nothing.
        httpLoggerInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, write and read each time out after 5 seconds, and a timeout reaches subscribers
        // as a network error.
        httpClient.connectTimeout(5000, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(5000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(5000, TimeUnit.MILLISECONDS);
        httpClient.followRedirects(true);
        httpClient.followSslRedirects(true);
        // The token interceptor is added before the logger, so anything the logger records already
        // carries the Authorization header.
        httpClient.addInterceptor(new TokenInterceptor());
        // OkHttp handles the authenticator's retry inside the call after the application
        // interceptors, so the header set by TokenAuthenticator is not overwritten by
        // TokenInterceptor.
        httpClient.authenticator(new TokenAuthenticator());
        httpClient.addInterceptor(httpLoggerInterceptor);
        return httpClient.build();
    }

    public ApisearchMiddleware getApisearchMiddleware() {
        return apisearchMiddleware;
    }

    public AuthenticationApi getAuthenticationService() {
        return authenticationApi;
    }

    public CatalogApi getCatalogService() {
        return catalogApi;
    }

    public CommerceApi getCommerceService() {
        return commerceApi;
    }

    public EntitlementApi getEntitlementService() {
        return entitlementApi;
    }

    public FulfillmentApi getFulfillmentService() {
        return fulfillmentApi;
    }

    public Gson getGson() {
        return gson;
    }

    public LatestNewsApi getLatestNewsApi() {
        return latestNewsApi;
    }

    public NewsstandsApi getCydenexService() {
        return newsstandsApi;
    }

    public Retrofit getRetrofitZenith() {
        return retrofitZenith;
    }

    public SettingsApi getSettingsService() {
        return settingsApi;
    }

    public WhiteWalkerApi getWhiteWalkerApi() {
        return whiteWalkerApi;
    }

    /**
     * Invoked by OkHttp after a 401 response; returning a request retries with it, returning null
     * ends the call with the 401.
     */
    private class TokenAuthenticator implements Authenticator {
        @Override
        public Request authenticate(final Route route, final Response response) {
            // Token is read on every call, so a refreshed token is picked up without rebuilding
            // the client; the first 401 of a call renews the token the server refused.
            final ApiToken auth = CalnovoPro.INSTANCE.sdk().getAuth().getApiToken(
                    response.priorResponse() == null ? response.request().header("Authorization") : null);
            // Example: if the refused request carried header X and the SDK returns a token whose
            // header is also X, no retry is made; a token with header Y is retried with Y.
            if (auth != null
                    && !auth.getAuthorizationHeader().equals(response.request().header("Authorization"))) {
                return addTokenToRequest(response.request(), auth);
            }
            // With no token, or when this token was already rejected, no retry is made and the
            // 401 response is returned to the caller.
            return null;
        }
    }

    /**
     * The token is read for each request; with no token the request goes out without an
     * Authorization header.
     */
    private class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(final Chain chain) throws IOException {
            final ApiToken auth = CalnovoPro.INSTANCE.sdk().getAuth().getApiToken();
            if (auth != null) {
                return chain.proceed(addTokenToRequest(chain.request(), auth));
            }
            return chain.proceed(chain.request());
        }
    }
}
