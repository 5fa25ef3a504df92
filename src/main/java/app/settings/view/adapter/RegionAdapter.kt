/*
 * Shows Region names in an ArrayAdapter. The closed view and the drop-down rows are built by one
 * helper from the same row layout, each indexing the regions list by position.
 */
package app.settings.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.issue.model.Region

class RegionAdapter(
    context: Context,
    private val rowLayoutResId: Int,
    private val regions: MutableList<Region>
) : ArrayAdapter<Region>(context, rowLayoutResId, regions) {

    /**
     * Reuses convertView when given, else inflates rowLayoutResId; the row's root view must be a
     * TextView, or the cast throws ClassCastException.
     */
    private fun bindView(region: Region, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(rowLayoutResId, parent, false)
        val tvView = view as TextView
        tvView.text = region.name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }
}
