package com.calnovo.baseapplication.common.data.webservice.configuration.exception;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Common class used by API responses.
 */
@SuppressWarnings({ "unused", "PMD.AvoidThrowingRawExceptionTypes" })
public class RetrofitException extends Exception {
  /**
   * Identifies the event kind which {@link RetrofitException} occurred.
   */
  public static final int UNEXPECTED = 0;
  // Kind values: UNEXPECTED 0, NETWORK 1, HTTP 2; getKind returns one of these for instances built
  // by the factory methods.
  public static final int NETWORK = 1;
  public static final int HTTP = 2;
  // Url, response and retrofit are set only for HTTP errors; network and unexpected errors leave
  // them null.
  private final String url;
  private final Response response;
  private final int kind;
  private final Retrofit retrofit;

  public RetrofitException(String message, String url, Response response, int kind,
      Throwable exception, Retrofit retrofit) {
    super(message, exception);
    this.url = url;
    this.response = response;
    this.kind = kind;
    this.retrofit = retrofit;
  }

  /**
   * Create {@link RetrofitException} from a HTTP error.
   *
   * @param url The request URL
   * @param response The response from the server
   * @param retrofit The Retrofit instance
   * @return A {@link RetrofitException} with a HTTP error
   */
  public static RetrofitException httpError(String url, Response response, Retrofit retrofit) {
    // Message joins status code and reason, for example "404 Not Found".
    String message = response.code() + " " + response.message();
    // No cause is attached, since the failure is the server response itself.
    return new RetrofitException(message, url, response, HTTP, null, retrofit);
  }

  /**
   * Create {@link RetrofitException} from a network error.
   *
   * @param exception The IOException
   * @return A {@link RetrofitException} with a network error
   */
  public static RetrofitException networkError(IOException exception) {
    // Wraps the IO failure as cause so the original stack trace is kept.
    return new RetrofitException(exception.getMessage(), null, null, NETWORK, exception, null);
  }

  /**
   * Create {@link RetrofitException} from an unexpected error.
   *
   * @param exception The Throwable error
   * @return A {@link RetrofitException} with an unexpected error
   */
  public static RetrofitException unexpectedError(Throwable exception) {
    return new RetrofitException(exception.getMessage(), null, null, UNEXPECTED, exception,
        null);
  }

  /**
   * HTTP response if it exists, otherwise null
   *
   * @return {@link Response} HTTP error
   */
  public Response getResponse() {
    return response;
  }

  /**
   * Event kind {@link RetrofitException}
   *
   * @return {@link RetrofitException} event kind
   */
  public int getKind() {
    return kind;
  }

  /**
   * Retrofit instance
   *
   * @return {@link Retrofit} instance
   */
  public Retrofit getRetrofit() {
    return retrofit;
  }

  /**
   * Get the http url
   *
   * @return Url
   */
  public String getUrl() {
    return url;
  }

  /**
   * Get the body of the {@link Retrofit} error response if possible.
   *
   * @param type The original type
   * @return The {@link T} response
   * @throws IOException response error
   */
  public <T> T getErrorBodyAs(Class<T> type) throws IOException {
    // Returns null for network and unexpected errors, which carry no response, and for responses
    // without an error body.
    if (response == null || response.errorBody() == null) {
      return null;
    }
    // Uses the stored Retrofit converters so the body is parsed the same way as successful
    // responses.
    Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
    return converter.convert(response.errorBody());
  }
}
