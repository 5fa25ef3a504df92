/*
 * Lists open-source libraries in a RecyclerView, binding each entry's name and license text into
 * one row layout; the row count always equals the list size.
 */
package app.settings.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.models.OpenSourceLicense
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder.LibraryViewHolder

/**
 * Takes a non-null ArrayList, while ThirdPartyLicensesView.showThirdPartyLicense may receive null,
 * so null must be handled before this is constructed.
 */
class ThirdPartyLibrariesAdapter(private val dataSet: ArrayList<OpenSourceLicense>) : RecyclerView.Adapter<LibraryViewHolder>(){

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        val item = dataSet[position]
        holder.bindData(item.name, item.license)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.view_third_party_library_item, parent, false)
        return LibraryViewHolder(view)
    }
}
