package app.account.interactor

/**
 * A [Function3] to build a [LibraryIssuesRequestParams].
 */
internal object LibraryIssuesRequestParamsFunc :
        Function3<Int, Long?, String, LibraryIssuesRequestParams> {
    /**
     * Positional order matters: cydenex id, nullable user id, then the formatted request start
     * date.
     */
    override fun invoke(
            cydenexId: Int,
            userId: Long?,
            requestStartDate: String
    ): LibraryIssuesRequestParams = LibraryIssuesRequestParams(cydenexId, userId, requestStartDate)
}
