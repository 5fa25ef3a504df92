package com.calnovo.sdk.utils;

import rx.Subscriber;

/**
 * Subscriber that ignores every event; subclasses override the ones they need.
 */
public class NoOperationSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    /**
     * Errors are swallowed unless a subclass overrides this method.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
