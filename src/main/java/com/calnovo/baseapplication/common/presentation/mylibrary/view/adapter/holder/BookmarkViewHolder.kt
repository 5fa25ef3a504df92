/*
 * Holds the view of one bookmark row for a RecyclerView adapter and exposes it as bookmarkView.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BookmarkViewHolder(val bookmarkView: View) : RecyclerView.ViewHolder(bookmarkView)
