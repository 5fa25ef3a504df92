/*
 * Gives presenters the two schedulers they share and one pool of Rx subscriptions; subclasses
 * register their work through addSubscription, and destroy releases all of it at once.
 */
package app.presenter

import org.jetbrains.anko.AnkoLogger
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.CompositeSubscription

abstract class BasePresenter(
  protected val observeOnScheduler: Scheduler,
  protected val subscribeOnScheduler: Scheduler
) : Destroyable, AnkoLogger {

  private val compositeSubscription = CompositeSubscription()

  protected fun addSubscription(subscription: Subscription) {
    compositeSubscription.add(subscription)
  }

  override fun destroy() {
    unSubscribeRX()
  }

  protected fun unSubscribeRX() {
    if (!compositeSubscription.isUnsubscribed) {
      // clear() unsubscribes every held subscription but leaves the pool open for new ones.
      compositeSubscription.clear()
    }
  }
}
