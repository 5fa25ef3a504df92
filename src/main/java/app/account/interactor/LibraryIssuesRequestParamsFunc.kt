package app.account.interactor

import app.account.interactor.LibraryInteractor.LibraryIssuesRequestParams
import rx.functions.Func3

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

/**
 * The same builder as a [Func3], for Observable.zip.
 */
internal val SyncRequestFactory = Func3<Int, Long, String, LibraryIssuesRequestParams> { cydenexId, userId, requestStartDate ->
    LibraryIssuesRequestParamsFunc(cydenexId, userId, requestStartDate)
}
