/*
 * Fills the views of one article row in a RecyclerView. Each setter looks its target view up by id
 * on every call and writes a single value. Some setters share a view: both note setters write
 * article_note, and the category and section setters both write catsec_name, so whichever is
 * called last wins.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.resource.ids.ViewIds
import app.rx.UiUtils

/**
 * View Holder used to handle an article displayed in a RecyclerViews
 */
class StoryViewHolder(private val storyItemView: View) : RecyclerView.ViewHolder(storyItemView) {

    /**
     * Loading and scaling are left to UiUtils.glideLoadScaledImage, using the row's own context.
     */
    fun loadArticleImage(thumbnailUrl: String) {
        UiUtils.glideLoadScaledImage(storyItemView.context, storyItemView.findViewById<ImageView>(ViewIds.story_image), thumbnailUrl)
    }

    fun setArticleLastModified(author: String, lastModified: String) {
        val txtPublishedAt = storyItemView.findViewById<TextView>(ViewIds.article_note)
        // The two parts are joined with a spaced hyphen, so "Staff" and "today" give "Staff -
        // today".
        txtPublishedAt.text = "$author - $lastModified"
    }

    fun setArticleTime(publicationName: String, date: String) {
        val txtPublishedAt = storyItemView.findViewById<TextView>(ViewIds.article_note)
        txtPublishedAt.text = "$publicationName - $date"
    }

    fun setCategoryName(categoryName: String) {
        val txtCategory = storyItemView.findViewById<TextView>(ViewIds.catsec_name)
        txtCategory.text = categoryName
    }

    fun setSectionName(sectionName: String) {
        val txtSection = storyItemView.findViewById<TextView>(ViewIds.catsec_name)
        txtSection.text = sectionName
    }

    fun setTitle(title: String) {
        val txtTitle = storyItemView.findViewById<TextView>(ViewIds.article_title)
        txtTitle.text = title
    }
}
