/*
 * Keeps at most one live RxJava subscription per key, so callers can cancel the work for one key
 * or for every key at once; subscriptions that are already unsubscribed are never stored, and each
 * cancellation also removes the entry.
 */
package app.library.issues.mapper

import rx.Subscription

class IssueSubscriptions<T> {

    private val openIssueSubscriptions: MutableMap<T, Subscription> = mutableMapOf()

    fun add(id: T, subscription: Subscription) {
        if (subscription.isUnsubscribed) {
            return
        }
        // Adding again under the same id replaces the stored subscription without unsubscribing
        // the old one.
        openIssueSubscriptions[id] = subscription
    }

    fun unsubscribe(id: T) {
        openIssueSubscriptions[id]?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
            openIssueSubscriptions.remove(id)
        }
    }

    fun unsubscribeAll() {
        openIssueSubscriptions.iterator().run {
            while (hasNext()) {
                val entry = next()
                val subscription = entry.value
                if (!subscription.isUnsubscribed) {
                    subscription.unsubscribe()
                }
                // Removing through the iterator lets the map be emptied while it is being walked.
                remove()
            }
        }
    }
}
