/*
 * Wraps the articles array of a news response as one list.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class LatestsNewsListDto(@SerializedName("articles") val latestsNewsList: List<LatestNewsItemDto>)
