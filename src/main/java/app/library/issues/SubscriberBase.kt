package app.library.issues

import rx.Subscriber

/**
 * Subscriber whose callbacks do nothing until a subclass overrides the ones it needs; subclasses
 * may still call through to super.
 */
open class SubscriberBase<T> : Subscriber<T>() {

    override fun onCompleted() {
    }

    /**
     * An error is dropped unless a subclass overrides this.
     */
    override fun onError(e: Throwable) {
    }

    override fun onNext(t: T) {
    }
}
