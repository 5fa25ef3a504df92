/*
 * Wraps RxJava's standard call adapter so Observable-returning service methods report failures as
 * RetrofitException. get declines non-Observable return types and picks one of two adapters by the
 * Observable's element type. Both let the wrapped adapter perform the call and attach
 * onErrorResumeNext with a mapper that calls buildRetrofitException. The validating adapter also
 * flatMaps each Response through ResponseValidator, because with a Response element type non-2xx
 * replies arrive as normal items rather than errors.
 */
package app.network.retrofit;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class RxErrorCallAdapterFactory extends CallAdapter.Factory {
    private final RxJavaCallAdapterFactory original;

    public RxErrorCallAdapterFactory() {
        original = RxJavaCallAdapterFactory.create();
    }

    /**
     * HttpException becomes httpError with the request URL, any IOException such as a timeout
     * becomes networkError, and any other throwable becomes unexpectedError.
     */
    static RetrofitException buildRetrofitException(Throwable throwable, Retrofit retrofit) {
        if (throwable instanceof HttpException) {
            final Response response = ((HttpException) throwable).response();
            return RetrofitException.httpError(response.raw().request().url().toString(), response, retrofit);
        } else if (throwable instanceof IOException) {
            return RetrofitException.networkError((IOException) throwable);
        } else {
            return RetrofitException.unexpectedError(throwable);
        }
    }


    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory does not handle the type, so another factory
        // is tried.
        if (getRawType(type) != Observable.class) {
            return null;
        }
        // For Observable<Foo> this yields Foo, and for Observable<Response<Foo>> it yields
        // Response.
        final Type classType = getParameterUpperBound(0, (ParameterizedType)type);
        final Class rawType = getRawType(classType);

        // Calls whose body type is Response itself also get their HTTP status validated
        if (rawType == Response.class) {
            return new ValidatingCallAdapter<>(retrofit, original.get(type, annotations, retrofit));
        } else {
            return new PassthroughCallAdapter<>(retrofit, original.get(type, annotations, retrofit));
        }
    }

    /**
     * Used for body-typed Observables, where the wrapped RxJava adapter already signals non-2xx
     * replies as HttpException, so only error mapping is needed.
     */
    static class PassthroughCallAdapter<R> implements CallAdapter<R, Observable<?>> {
         final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        PassthroughCallAdapter(final Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Observable<?> adapt(Call<R> call) {
            // The wrapped adapter's result type is a wildcard, so it is cast to a raw Observable
            // to attach the mapper.
            final Observable origin = (Observable) wrapped.adapt(call);
            return origin.onErrorResumeNext(new ErrorObservableMapper(this));
        }
    }

    class ValidatingCallAdapter<R> implements CallAdapter<R, Observable<Response<?>>> {
        final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        ValidatingCallAdapter(final Retrofit retrofit, final CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        Response<?> validateRetrofitResponse(final Response<?> retrofitResponse) throws RetrofitException {
            // isSuccessful accepts codes 200 to 299; for example 204 passes through while 404
            // throws httpError.
            if (!retrofitResponse.isSuccessful()) {
                throw RetrofitException.httpError(retrofitResponse.raw().request().url().toString(),
                        retrofitResponse,
                        retrofit);

            }
            return retrofitResponse;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Observable<Response<?>> adapt(Call<R> call) {
            final Observable origin = (Observable) wrapped.adapt(call);
            // Error mapping comes before flatMap, so a RetrofitException thrown by the validator
            // flows downstream as it is and is not mapped a second time.
            return (Observable<Response<?>>) (Observable<?>) origin
                    .onErrorResumeNext(new ResponseErrorMapper(this))
                    .flatMap(new ResponseValidator(this));
        }
    }
}
