/*
 * Holds the checkout state of an issue, with both fields nullable.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemCheckoutDto(@SerializedName("id") val id: Int?,
                                       @SerializedName("is_checkedout") val isCheckedOut: Boolean?)
