/*
 * Holds one legal-information row: bindData writes text into the title view and setListener makes
 * the row clickable.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds

/**
 * Legal information view holder.
 */
class LegalInformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Data binding.
     */
    fun bindData(text: String) {
        // The view is looked up on every bind, because the holder keeps no view references.
        itemView.findViewById<TextView>(ViewIds.legal_information_item_title_tv).text = text
    }

    /**
     *
     * Adds list item click.
     */
    fun setListener(listener: View.OnClickListener) {
        // The listener goes on itemView, so a tap anywhere on the row fires it.
        itemView.setOnClickListener(listener)
    }
}
