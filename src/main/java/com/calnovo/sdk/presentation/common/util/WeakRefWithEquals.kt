package com.calnovo.sdk.presentation.common.util

import java.lang.ref.WeakReference

/**
 * A weak reference that equals another when both still point at the same object, so a list of
 * them can be searched and edited by the referent.
 */
class WeakRefWithEquals<T>(referent: T) : WeakReference<T>(referent) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WeakRefWithEquals<*>) {
            return false
        }
        val mine = get()
        // A cleared reference equals no other reference, not even another cleared one, even though
        // both hash to 0.
        return mine != null && mine === other.get()
    }

    /**
     * The identity hash matches the identity comparison in equals.
     */
    override fun hashCode(): Int = get()?.let { System.identityHashCode(it) } ?: 0
}
