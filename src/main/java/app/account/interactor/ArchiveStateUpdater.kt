/*
 * Sends an archive or unarchive analytics event for a library issue, then sets the issue's
 * archived flag through the library issue repository and reports whether any row changed. Each
 * public method chooses the tracking helper from isArchived and only then calls the repository, so
 * the event is sent even when the write changes nothing or throws. The overloads that take
 * isCheckout add an access-type parameter that separates checkout access from entitlement access.
 * The three-argument overload leaves that parameter out.
 */
package app.account.interactor

import android.util.SparseArray
import app.analytics3.AnalyticsTracker
import app.data.library.LibraryIssueRepository
import com.audiencemedia.app483.R
import java.sql.SQLException
import rx.Observable

class ArchiveStateUpdater(
    private val newsstandsDatabaseRepository: LibraryIssueRepository,
    private val calnovoAnalyticsRepository: AnalyticsTracker
) : ArchiveInteractor {

    /**
     * Tracking runs when this method is called, before anything subscribes to the returned
     * Observable.
     */
    override fun updateArchivedState(publicationId: Int, issueId: Int, isArchived: Boolean, isCheckout: Boolean): Observable<Boolean> {
        if (isArchived) {
            trackArchiveAction(publicationId, issueId, isCheckout)
        } else {
            trackUnarchiveAction(publicationId, issueId, isCheckout)
        }
        // The repository's affected-row count becomes true only when it is above zero, so a count
        // of 0 emits false.
        return newsstandsDatabaseRepository.updateEntitlementArchivedState(publicationId, issueId, isArchived)
            .map(PositiveCountFilter)
    }

    /**
     * A SQLException from the synchronous write reaches the caller after the analytics event has
     * already been recorded.
     */
    @Throws(SQLException::class)
    override fun updateArchiveStateSync(publicationId: Int, issueId: Int, isArchived: Boolean, isCheckout: Boolean): Boolean {
        if (isArchived) {
            trackArchiveAction(publicationId, issueId, isCheckout)
        } else {
            trackUnarchiveAction(publicationId, issueId, isCheckout)
        }
        return newsstandsDatabaseRepository.updateEntitlementArchivedStateSync(publicationId, issueId, isArchived) > 0
    }

    override fun updateArchiveStateSync(publicationId: Int, issueId: Int, isArchived: Boolean): Boolean {
        if (isArchived) {
            trackArchiveAction(publicationId, issueId)
        } else {
            trackUnarchiveAction(publicationId, issueId)
        }
        return newsstandsDatabaseRepository.updateEntitlementArchivedStateSync(publicationId, issueId, isArchived) > 0
    }

    private fun trackArchiveAction(publicationId: Int, issueId: Int) {

        // Keys are string resource ids that name each analytics parameter. The capacity of 3 is
        // only an initial size, and this helper fills two entries.
        val issueTrackingInfo = SparseArray<String>(3)

        issueTrackingInfo.put(
            R.string.an_param_publication_id,
            publicationId.toString()
        )
        issueTrackingInfo.put(
            R.string.an_param_issue_id,
            issueId.toString()
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, issueTrackingInfo)
    }

    private fun trackArchiveAction(publicationId: Int, issueId: Int, isCheckout: Boolean) {

        val issueTrackingInfo = SparseArray<String>(3)

        issueTrackingInfo.put(
            R.string.an_param_publication_id,
            publicationId.toString()
        )
        issueTrackingInfo.put(
            R.string.an_param_issue_id,
            issueId.toString()
        )
        // The access-type value is looked up from a resource through the tracker. It uses the
        // checkout string when isCheckout is true and the entitlement string otherwise.
        issueTrackingInfo.put(
            R.string.an_param_access_type,
            if (isCheckout)
                calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
            else
                calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_archive, issueTrackingInfo)
    }

    private fun trackUnarchiveAction(publicationId: Int, issueId: Int) {

        val issueTrackingInfo = SparseArray<String>(3)

        issueTrackingInfo.put(
            R.string.an_param_publication_id,
            publicationId.toString()
        )
        issueTrackingInfo.put(
            R.string.an_param_issue_id,
            issueId.toString()
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, issueTrackingInfo)
    }

    /**
     * Builds the same three parameters as the archive variant but records the unarchive action.
     */
    private fun trackUnarchiveAction(publicationId: Int, issueId: Int, isCheckout: Boolean) {

        val issueTrackingInfo = SparseArray<String>(3)

        issueTrackingInfo.put(
            R.string.an_param_publication_id,
            publicationId.toString()
        )
        issueTrackingInfo.put(
            R.string.an_param_issue_id,
            issueId.toString()
        )
        issueTrackingInfo.put(
            R.string.an_param_access_type,
            if (isCheckout)
                calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_checkout)
            else
                calnovoAnalyticsRepository.getAnalyticsString(R.string.an_value_access_type_entitlement)
        )

        calnovoAnalyticsRepository.trackAction(R.string.an_action_library_unarchive, issueTrackingInfo)
    }
}
