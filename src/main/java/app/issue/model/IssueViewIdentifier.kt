package app.issue.model

/**
 * Two identifiers are equal only when both publicationId and issueId match.
 */
data class IssueViewIdentifier(
    /**
     * The ID of the publication
     */
    val publicationId: Int,
    /**
     * The ID of the issue
     */
    val issueId: Int
) {
    override fun toString(): String {
        return "IssueViewIdentifier(publicationId=$publicationId, issueId=$issueId)"
    }
}
