/*
 * Runs each Response from a validating call through the adapter's status check and emits it
 * unchanged when successful. Any exception the check throws becomes an error Observable instead of
 * escaping flatMap.
 */
package app.network.retrofit;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

class ResponseValidator implements Func1<Response<?>, Observable<Response<?>>> {
    final RxErrorCallAdapterFactory.ValidatingCallAdapter adapter;

    ResponseValidator(RxErrorCallAdapterFactory.ValidatingCallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Observable<Response<?>> call(Response<?> retrofitResponse) {
        try {
            return Observable.just(adapter.validateRetrofitResponse(retrofitResponse));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
