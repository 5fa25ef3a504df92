/*
 * Receives the subscription option that was tapped, already flagged as selected.
 */
package app.issue.toc.list

import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption

interface SubscriptionOptionListener {
    fun onOptionSelected(option: SubscriptionOption)
}
