/*
 * Maps an upstream error of a validating call (HTTP, I/O or any other) to an error Observable of
 * RetrofitException, typed as Observable<Response<?>> to fit the validating chain's flatMap.
 */
package app.network.retrofit;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class ResponseErrorMapper implements Func1<Throwable, Observable<Response<?>>> {
    final RxErrorCallAdapterFactory.ValidatingCallAdapter adapter;

    ResponseErrorMapper(RxErrorCallAdapterFactory.ValidatingCallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Observable<Response<?>> call(Throwable throwable) {
        return Observable.error(RxErrorCallAdapterFactory.buildRetrofitException(throwable, adapter.retrofit));
    }
}
