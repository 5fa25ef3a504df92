/*
 * Binds one third-party library row by writing its name and license into two TextViews.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds

/**
 * Third-party library view holder.
 */
class LibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Data binding.
     */
    fun bindData(name: String, license: String) {
        // Both views are looked up again on every bind, because the holder caches no references.
        itemView.findViewById<TextView>(ViewIds.view_third_party_library_item_name_tv).text = name
        itemView.findViewById<TextView>(ViewIds.view_third_party_library_item_license_tv).text = license
    }
}
