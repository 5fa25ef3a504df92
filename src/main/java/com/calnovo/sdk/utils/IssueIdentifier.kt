package com.calnovo.sdk.utils

/**
 * An issue by its ids; equal when both ids are equal.
 */
data class IssueIdentifier(val issueId: Int, val publicationId: Int)
