/*
 * Handles a tap on a subscription row by marking its option selected before handing it to the
 * listener held by the row's view holder.
 */
package app.issue.toc.list

import android.view.View
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption

internal class SubscriptionOptionClickHandler(
  private val viewHolder: SubscriptionOptionAdapter.SubscriptionOptionViewHolder,
  private val option: SubscriptionOption
): View.OnClickListener {

    override fun onClick(view: View) {
        option.selected = true
        viewHolder.listener.onOptionSelected(option)
    }
}
