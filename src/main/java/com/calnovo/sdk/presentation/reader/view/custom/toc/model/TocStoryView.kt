/*
 * Parcelable table-of-contents story shown in the reader, so it can pass through bundles and
 * intents.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TocStoryView(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int,
    val pageRange: String,
    val thumbnail: String
) : Parcelable
