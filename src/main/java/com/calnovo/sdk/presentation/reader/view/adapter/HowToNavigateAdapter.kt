/*
 * Feeds a fixed list of how-to-navigate entries into a RecyclerView. It inflates one row layout
 * per holder and hands each row its icon, title, description and the two shared contrast colours.
 * The text colour is a colour resource id, while the divider colour is passed through as given.
 * The position check marks only the final row, so its holder can drop the divider.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.HowToNavigateItem
import com.calnovo.sdk.presentation.reader.view.adapter.viewholder.HowToNavigateItemViewHolder

class HowToNavigateAdapter(
    private val howToNavigateItems: List<HowToNavigateItem>,
    @ColorRes private val itemBackgroundContrastColor: Int,
    private val itemDividerContrastColor: Int
) : RecyclerView.Adapter<HowToNavigateItemViewHolder>() {

    override fun getItemCount(): Int {
        return howToNavigateItems.size
    }

    override fun onBindViewHolder(holder: HowToNavigateItemViewHolder, position: Int) {
        val item = howToNavigateItems[position]
        holder.bindData(
            item.iconResource,
            item.title,
            item.description,
            itemBackgroundContrastColor,
            itemDividerContrastColor,
            position == howToNavigateItems.size - 1
        )
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HowToNavigateItemViewHolder {
        return HowToNavigateItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.view_how_to_navigate_item,
                    parent,
                    false
                )
        )
    }
}
