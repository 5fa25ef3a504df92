/*
 * A titled list that shows issue table-of-contents entries through a TypedTocStoryAdapter.
 * initAdapter builds the adapter over a list this view owns, and later updates mutate that same
 * list and notify the adapter rather than replacing the list. Both fields are lateinit, so the
 * listener setter and updateDataset need initAdapter to have run first.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.custom

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import app.resource.ids.ViewIds
import app.issue.model.IssueTocInformation2
import app.issue.model.IssueTocList
import app.issue.toc.list.TypedTocStoryAdapter

class TitledIssueTocRecyclerView : BaseTitledRecyclerView {
    private lateinit var adapter: TypedTocStoryAdapter
    private lateinit var dataSet: MutableList<IssueTocInformation2>

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun initAdapter() {
        dataSet = ArrayList()
        adapter = TypedTocStoryAdapter(context, dataSet)
        findViewById<RecyclerView>(ViewIds.recycler_view).adapter = adapter
    }

    fun setOnTocIssueClickListener(listener: TypedTocStoryAdapter.TypedTocIssueClickListener) {
        adapter.listener = listener
    }

    fun updateDataset(issueTocList: IssueTocList, listName: String) {
        super.updateDataset(issueTocList)
        // The list name is stored on the adapter as its type before the items are refreshed.
        adapter.type = listName
        // Clearing and then adding replaces the contents in place, which keeps the list reference
        // the adapter was built with.
        dataSet.clear()
        dataSet.addAll(issueTocList.getItems())
        adapter.notifyDataSetChanged()
    }
}
