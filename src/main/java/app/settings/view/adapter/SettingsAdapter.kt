/*
 * Renders settings items in a RecyclerView, where each item's type picks the layout, the text
 * shown and the click listener. Each listener keeps the adapter and calls one SettingsListener
 * method. The email, version and backgroundColor values are fixed at construction and are used
 * only by the profile and footer rows.
 */
package app.settings.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.SettingsItem
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder.SettingsViewHolder

class SettingsAdapter(val context: Context,
                      val dataset: List<SettingsItem>,
                      val settingsListener: SettingsListener,
                      val email : String,
                      val version: String,
                      val backgroundColor: Int) : RecyclerView.Adapter<SettingsViewHolder>() {

    /**
     * Each listener attached in onBindViewHolder ends in one of these; types 11 and 12 both reach
     * clickOnProfile.
     */
    interface SettingsListener {
        fun clickOnFaqs()
        fun clickOnHowTo()
        fun clickOnLegal()
        fun clickOnPaymentProfile()
        fun clickOnProfile()
        fun clickOnStores()
        fun clickOnPreferences()
        fun clickOnRestorePurchases()
        fun clickOnContactUs()
        fun clickOnFooter()
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    // View types: 0 is a regular item, 1 a header, 2 the footer
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder inflates by these values, so both methods must change together; for
        // example type 7 maps to 0 and gets the regular item layout.
        return when (dataset[position].type) {
            1, 5 -> 1
            10 -> 2
            else -> 0
        }
    }

    /**
     * Binds by the item's type; a type with no branch below, such as 8, leaves the holder as it
     * was.
     */
    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item: SettingsItem = dataset[position]

        // Item types 1 and 5 are headers, 10 is the footer, 11 and 12 are profile entries
        when (item.type) {
            7 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(PaymentProfileClickListener(this))
            }
            11 -> {
                // Example: an empty email shows item.title, while a non-empty email shows the
                // email itself.
                holder.bindData(if(email.isEmpty()) item.title else email, item.iconRes)
                holder.setProfileBackground(backgroundColor)
                holder.setListener(ProfileClickListener(this))
            }
            12 -> {
                // Unlike type 11, the email itself never appears: a non-empty email shows the
                // user_profile_item string, and an empty one keeps item.title.
                holder.bindData(if(email.isEmpty()) item.title else context.getString(R.string.user_profile_item), item.iconRes)
                holder.setProfileBackground(backgroundColor)
                holder.setListener(Auth0ProfileClickListener(this))
            }
            9 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(StoresClickListener(this))
            }
            // Header rows get text and icon but no click listener.
            1 -> {
                holder.bindData(item.title, item.iconRes)
            }
            5 -> {
                holder.bindData(item.title, item.iconRes)
            }
            2 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(FaqsClickListener(this))
            }
            3 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(HowToClickListener(this))
            }
            6 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(PreferencesClickListener(this))
            }
            4 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(LegalClickListener(this))
            }
            14 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(RestorePurchasesClickListener(this))
            }
            13 -> {
                holder.bindData(item.title, item.iconRes)
                holder.setListener(ContactUsClickListener(this))
            }
            10 -> {
                // The footer passes version, title and listener in one setFooter call and ignores
                // iconRes.
                holder.setFooter(version, item.title, FooterClickListener(this))
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than 1 or 2 inflates the regular item layout.
        val view = when (viewType) {
            1 -> inflater.inflate(R.layout.settings_recycler_header, parent, false)
            2 -> inflater.inflate(R.layout.settings_recycler_footer, parent, false)
            else -> inflater.inflate(R.layout.settings_recycler_item, parent, false)
        }
        return SettingsViewHolder(view)
    }
}
