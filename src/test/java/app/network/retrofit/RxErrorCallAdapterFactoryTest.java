package app.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import rx.Observable;
import rx.observers.TestSubscriber;

/** Errors of Rx calls reach subscribers as RetrofitException of the right kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxErrorCallAdapterFactoryTest {

    interface Api {
        @GET("item")
        Observable<JsonObject> item();

        @GET("item")
        Observable<Response<JsonObject>> itemResponse();
    }

    private static Api api(int code, boolean failConnection) {
        // The interceptor answers every call itself, so nothing is sent to the address in the base
        // URL.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (failConnection) {
                // An IOException thrown here reaches the call as a transport failure, which the
                // factory reports as NETWORK.
                throw new IOException("unreachable");
            }
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("status " + code)
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"error\":\"x\"}")).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://127.0.0.1:8089/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new RxErrorCallAdapterFactory()).build().create(Api.class);
    }

    private static RetrofitException error(Observable<?> call) {
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        call.subscribe(subscriber);
        List<Throwable> errors = subscriber.getOnErrorEvents();
        // Exactly one error must arrive, and it must be a RetrofitException, not the raw
        // exception.
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof RetrofitException);
        return (RetrofitException) errors.get(0);
    }

    @Test
    public void httpStatusNetworkFailureAndUnsuccessfulResponseMapToTheirKinds() throws IOException {
        RetrofitException http = error(api(404, false).item());
        assertEquals(RetrofitException.HTTP, http.getKind());
        // The exception carries the URL of the request that failed.
        assertEquals("http://127.0.0.1:8089/item", http.getUrl());
        assertEquals("x", http.getErrorBodyAs(JsonObject.class).get("error").getAsString());

        // The status 200 is never produced; the interceptor throws first.
        assertEquals(RetrofitException.NETWORK, error(api(200, true).item()).getKind());

        // A call typed Response<...> succeeds at the transport level; its status is still checked.
        RetrofitException validated = error(api(500, false).itemResponse());
        assertEquals(RetrofitException.HTTP, validated.getKind());
        assertEquals(500, validated.getResponse().code());
    }

    @Test
    public void successfulResponsePassesThrough() {
        TestSubscriber<Response<JsonObject>> subscriber = new TestSubscriber<>();
        api(200, false).itemResponse().subscribe(subscriber);
        subscriber.assertNoErrors();
        // A 200 response passes through, and its JSON body is parsed as usual.
        assertEquals("x", subscriber.getOnNextEvents().get(0).body().get("error").getAsString());
    }
}
