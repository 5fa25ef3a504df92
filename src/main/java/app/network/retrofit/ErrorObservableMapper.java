/*
 * Turns any error from a passthrough Rx call into an error Observable holding a RetrofitException,
 * built with the adapter's Retrofit instance, so subscribers see one exception type.
 */
package app.network.retrofit;

import rx.Observable;
import rx.functions.Func1;

class ErrorObservableMapper implements Func1<Throwable, Observable> {
    final RxErrorCallAdapterFactory.PassthroughCallAdapter adapter;

    ErrorObservableMapper(RxErrorCallAdapterFactory.PassthroughCallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public Observable call(Throwable throwable) {
        return Observable.error(RxErrorCallAdapterFactory.buildRetrofitException(throwable, adapter.retrofit));
    }
}
