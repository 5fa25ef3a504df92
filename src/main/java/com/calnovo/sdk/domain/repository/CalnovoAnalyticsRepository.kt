/*
 * Declares the analytics calls that record screens, actions and clicks by integer id, with
 * optional SparseArray parameters, and that set the user and cydenex ids.
 */
package com.calnovo.sdk.domain.repository

import android.util.SparseArray

interface CalnovoAnalyticsRepository {
    fun trackScreen(screenId: Int, sourceId: Int)
    fun trackScreen(screenId: Int, sourceId: Int, params: SparseArray<String>)
    fun trackAction(actionId: Int)
    fun trackAction(actionId: Int, params: SparseArray<String>?)
    fun trackClick(clickId: Int)
    fun trackClick(clickId: Int, params: SparseArray<String>)
    fun setUserId(userId: Long)
    fun setCydenexId(cydenexId: Int)
}
