/*
 * Builds one Retrofit instance over an OkHttp client whose interceptor adds the Authorization
 * header to each request outside the oauth path, fetching or renewing the token through
 * TokenManager first. A 401 goes to TokenAuthenticator, which renews the refused token once and
 * retries. createApi turns service interfaces into implementations that share this client. The
 * properties must stay in the order gson, retrofit, oauthApi because each initializer reads the
 * one before.
 */
package com.calnovo.sdk.data.webservice

import com.google.gson.Gson
import com.calnovo.sdk.CalnovoApiConfiguration

import java.util.concurrent.TimeUnit

import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val AUTHORIZATION_HEADER = "Authorization"
/**
 * 20000 ms, so connect, write and read each time out after 20 seconds.
 */
private const val TIME_OUT_MILLIS = 20000L

class RetrofitAdapter(
    calnovoApiConfiguration: CalnovoApiConfiguration,
    val tokenManager: TokenManager
) {
    /**
     * lazy calls GsonProvider once, on first access during the retrofit initializer.
     */
    private val gson: Gson by lazy(GsonProvider)
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(calnovoApiConfiguration.host)
        .client(initializeOkHttpClient())
        .addConverterFactory(
            GsonConverterFactory.create(gson)
        )
        .build()

    /**
     * Must stay below retrofit: initializers run in declaration order and createApi reads
     * retrofit.
     */
    val oauthApi: OauthApi = createApi(OauthApi::class.java)

    /**
     * header() replaces any existing Authorization value, so a retried request carries only the
     * new token.
     */
    private fun addTokenToRequest(request: Request, token: ApiToken): Request = request.newBuilder()
        .header(AUTHORIZATION_HEADER, token.authorizationHeader)
        .method(request.method(), request.body())
        .build()

    private fun initializeOkHttpClient(): OkHttpClient {
        val okBuilder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        with(okBuilder) {
            connectTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            writeTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            readTimeout(TIME_OUT_MILLIS, TimeUnit.MILLISECONDS)
            followRedirects(true)
            followSslRedirects(true)
            addInterceptor(AuthTokenInterceptor())
            authenticator(TokenAuthenticator())
            addInterceptor(httpLoggingInterceptor)
        }

        return okBuilder.build()
    }

    private inner class AuthTokenInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Token requests go to /oauth/v2/tokens, whose segments are oauth, v2 and tokens;
            // skipping them keeps the token fetch from needing a token itself.
            return if (!chain.request().url().pathSegments().contains("oauth")) {
                // May block this OkHttp thread while TokenManager fetches a new token.
                val token =
                    tokenManager.getApiToken(createApi(OauthApi::class.java))

                if (token != null) {
                    chain.proceed(addTokenToRequest(chain.request(), token))
                } else {
                    chain.proceed(chain.request())
                }
            } else {
                chain.proceed(chain.request())
            }
        }
    }

    private inner class TokenAuthenticator : Authenticator {
        /**
         * The first 401 of a call renews the token the server refused; a retry is made only when
         * the token's header differs from the one the server refused.
         */
        override fun authenticate(route: Route?, response: Response?): Request? {
            // On a repeated 401 priorResponse is set, so no refused header is passed and only a
            // missing or expired token is renewed.
            val token = tokenManager.getApiToken(createApi(OauthApi::class.java),
                response?.takeIf { it.priorResponse() == null }?.request()?.header(AUTHORIZATION_HEADER))
            return if (token != null && token.authorizationHeader != response?.request()?.header(AUTHORIZATION_HEADER)) {
                response?.let { addTokenToRequest(it.request(), token) }
            } else {
                // With no token, or when this token was already refused, no retry is made and the
                // 401 response is returned to the caller.
                null
            }
        }
    }

    fun <T> createApi(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }
}
