/*
 * Shows subscription options as RecyclerView rows, each with description, formatted price, an
 * optional free-trial label and a background that reflects whether the option is selected. A tap
 * goes through SubscriptionOptionClickHandler, which flags the option selected and reports it to
 * the SubscriptionOptionListener. unselectOldOption then clears the flag on the other options and
 * redraws every row. The selection state lives in the shared SubscriptionOption objects, not in
 * the adapter.
 */
package app.issue.toc.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.resource.ids.ViewIds
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.issue.view.custom.SubscriptionOption

/**
 * Suppresses the lint warning for the whole-list notifyDataSetChanged call in unselectOldOption.
 */
@SuppressLint("NotifyDataSetChanged")
class SubscriptionOptionAdapter(
    val data: List<SubscriptionOption>,
    val listener: SubscriptionOptionListener,
    private val backgroundSelected: Int,
    private val backgroundUnselected: Int,
) : RecyclerView.Adapter<SubscriptionOptionAdapter.SubscriptionOptionViewHolder>() {

    override fun getItemCount(): Int = data.size

    /**
     * Compares with equals, so any option equal to selectedOption also keeps its flag. The chosen
     * option's own flag is left as the click handler set it.
     */
    fun unselectOldOption(selectedOption: SubscriptionOption) {
        data.filter { it != selectedOption }.forEach { it.selected = false }
        // Rebinds every row because the previously selected row can be anywhere in the list.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubscriptionOptionViewHolder, position: Int) {
        holder.bindData(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionOptionViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.subscription_option_item, parent, false)
        return SubscriptionOptionViewHolder(listener, itemView, backgroundSelected, backgroundUnselected)
    }

    class SubscriptionOptionViewHolder(
      val listener: SubscriptionOptionListener,
      itemView: View,
      private val backgroundSelected: Int,
      private val backgroundUnselected: Int,
      ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looks up each view with findViewById on every bind rather than caching it in the holder.
         */
        fun bindData(option: SubscriptionOption) {
            itemView.findViewById<TextView>(ViewIds.tv_subscription_desc).text = option.description

            itemView.findViewById<TextView>(ViewIds.tv_subscription_price).text = UiUtils.formatPrice(option.currencyCode, option.price)

            // An empty period hides ft_period. A non-empty one shows it, with the period passed as
            // the argument of free_trial_suffix.
            option.freeTrialPeriod?.let { days ->
                if (days.isEmpty()) {
                    ViewUtils.setGone(itemView.findViewById<TextView>(ViewIds.ft_period))
                } else {
                    ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.ft_period))
                    itemView.findViewById<TextView>(ViewIds.ft_period).text = itemView.context.getString(R.string.free_trial_suffix, days)
                }
            }

            // A new handler is attached on every bind, so a recycled row reports the option it
            // currently shows.
            itemView.setOnClickListener(SubscriptionOptionClickHandler(this, option))

            // For example, after a tap and unselectOldOption, only the tapped row gets
            // backgroundSelected and every other row gets backgroundUnselected.
            val backgroundLayout: Int = if (option.selected) backgroundSelected else backgroundUnselected
            itemView.findViewById<ConstraintLayout>(ViewIds.subsc_option_container).setBackgroundResource(backgroundLayout)
        }

    }

}
