package app.account.interactor

import java.util.Date

/**
 * A Function1 that formats the given date into a string request start date.
 *
 */
internal class RequestStartDateFormatter(private val receiver: LibraryIssuesLoaderImpl) : Function1<Date, String> {
    /**
     * Delegates so the request start date format is defined in one place.
     */
    override fun invoke(date: Date): String = receiver.formatRequestStartDate(date)
}
