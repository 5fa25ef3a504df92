/*
 * Fills one how-to-navigate row: it sets the icon and both texts and tints the title and
 * description from a colour resource resolved against the row's context. It then either hides the
 * divider when the row is last or paints the divider with a colour value.
 * HowToNavigateAdapter.onBindViewHolder supplies every argument for each position.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.view_how_to_navigate_item.view.*

class HowToNavigateItemViewHolder(private val howToNavigateItemView: View) :
    RecyclerView.ViewHolder(howToNavigateItemView) {

    fun bindData(
        icon: Drawable?,
        title: String,
        description: String,
        @ColorRes itemBackgroundContrastColor: Int,
        itemDividerContrastColor: Int,
        lastItem: Boolean
    ) {
        with(howToNavigateItemView) {
            // A null icon clears the image view.
            view_how_to_navigate_item_icon_iv.setImageDrawable(icon)
            view_how_to_navigate_item_title_tv.text = title
            view_how_to_navigate_item_title_tv.setTextColor(
                ContextCompat.getColor(
                    howToNavigateItemView.context,
                    itemBackgroundContrastColor
                )
            )
            view_how_to_navigate_item_description_tv.text = description
            view_how_to_navigate_item_description_tv.setTextColor(
                ContextCompat.getColor(
                    howToNavigateItemView.context,
                    itemBackgroundContrastColor
                )
            )

            if (lastItem) {
                view_how_to_navigate_item_divider_iv.visibility = View.GONE
            } else {
                // itemDividerContrastColor is used here as a colour int, unlike
                // itemBackgroundContrastColor, which is a resource id resolved through
                // ContextCompat.getColor.
                view_how_to_navigate_item_divider_iv.setBackgroundColor(itemDividerContrastColor)
            }
        }
    }
}
