/*
 * Binds a settings list row: text and an icon go on setting_text, a footer row gets version and
 * powered-by text, and a profile row gets a faint tinted background. The caller decides which
 * methods suit which row, and each call looks its views up again by id.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.adapter.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds

/**
 * Settings View Holder.
 */
class SettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Data binding.
     */
    fun bindData(text: String, drawableEnd: Int) {
        itemView.findViewById<TextView>(ViewIds.setting_text).text = text
        // The resource id goes in the left slot; the zeros clear top, right and bottom, and a
        // drawableEnd of 0 removes the icon.
        itemView.findViewById<TextView>(ViewIds.setting_text).setCompoundDrawablesWithIntrinsicBounds(drawableEnd, 0, 0, 0)
    }

    /**
     * Set footer.
     */
    fun setFooter(version: String, powered: String,
                  listener: View.OnClickListener) {
        itemView.findViewById<TextView>(ViewIds.version_field).text = version
        itemView.findViewById<TextView>(ViewIds.powered_field).text = powered
        // Only the version field gets the click listener; the powered field shows text only.
        itemView.findViewById<TextView>(ViewIds.version_field).setOnClickListener(listener)
    }

    /**
     *
     * Adds list item click.
     */
    fun setListener(listener: View.OnClickListener) {
        // The listener goes on setting_text rather than the whole row, so taps elsewhere on the
        // row are ignored.
        itemView.findViewById<TextView>(ViewIds.setting_text).setOnClickListener(listener)
    }

    /**
     * Sets Profile background.
     *
     * @param color
     */
    fun setProfileBackground(color: Int) {
        itemView.setBackgroundColor(color)
        // Alpha runs from 0 to 255, so 40 leaves the color about 16% opaque; background is
        // non-null here because setBackgroundColor has just set a color drawable.
        itemView.background.alpha = 40
    }
}
