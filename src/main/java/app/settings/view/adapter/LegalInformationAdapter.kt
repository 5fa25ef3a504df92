/*
 * Binds titled legal entries into RecyclerView rows that share one layout and holder type. Each
 * row gets a click listener chosen by its entry's type, so a tap reaches the matching
 * LegalInformationListener method. Each listener keeps the adapter and reads
 * legalInformationListener from it only when the row is tapped.
 */
package app.settings.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.TitledType
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder.LegalInformationViewHolder

class LegalInformationAdapter(
    private val dataSet : List<TitledType>,
    val legalInformationListener: LegalInformationListener) : RecyclerView.Adapter<LegalInformationViewHolder>() {

    interface LegalInformationListener {
        fun clickOnTermsAndConditions()
        fun clickOnPrivacyPolicy()
        fun clickOnThirdPartyLibraries()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: LegalInformationViewHolder, position: Int) {
        val item = dataSet[position]
        holder.bindData(item.title)
        // Type 0 calls clickOnTermsAndConditions, 1 clickOnPrivacyPolicy and 2
        // clickOnThirdPartyLibraries; any other type gets no listener in this method.
        when (item.type) {
            0 -> holder.setListener(TermsClickListener(this))
            1 -> holder.setListener(PrivacyPolicyClickListener(this))
            2 -> holder.setListener(ThirdPartyLibrariesClickListener(this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalInformationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_legal_information_item, parent, false)
        return LegalInformationViewHolder(view)
    }
}
