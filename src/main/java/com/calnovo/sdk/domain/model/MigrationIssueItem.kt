/*
 * Pairs a publication id with an issue id as a plain value holder.
 */
package com.calnovo.sdk.domain.model

data class MigrationIssueItem(
    val publicationId: Int,
    val issueId: Int
)
