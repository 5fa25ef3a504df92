/*
 * Declares storage operations for library issues, held as LibraryIssueTable rows addressed by
 * publication issue id and entitlement id, together with Catalog data. Most methods return RxJava
 * Observables. updateEntitlementArchivedStateSync and getLibraryIssueBy instead return their
 * result directly and may throw SQLException.
 */
package app.data.library;

import app.issue.model.Catalog;

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;

import java.sql.SQLException;
import java.util.List;

import rx.Observable;

public interface LibraryIssueRepository {

    Observable<List<LibraryIssueTable>> getLibraryIssues();

    Observable<List<LibraryIssueTable>> getActiveLibraryIssues();

    Observable<Boolean> insertLibraryIssue(LibraryIssueTable libraryIssueTable);

    /**
     * Observable form of the archived-state update. The method below does the same update and
     * returns its Integer result directly.
     */
    Observable<Integer> updateEntitlementArchivedState(int issueId, int entitlementId, boolean isArchived);

    /**
     * Blocking variant that returns its value directly and throws SQLException instead of going
     * through an Observable.
     */
    Integer updateEntitlementArchivedStateSync(int issueId, int entitlementId, boolean isArchived) throws SQLException;

    Observable<Boolean> verifyEntitlement(int publicationIssueId, int entitlementId);

    /**
     * Looks up one row by the same id pair used for verification and removal, returned directly
     * rather than as an Observable.
     */
    LibraryIssueTable getLibraryIssueBy(int publicationIssueId, int entitlementId) throws SQLException;

    Observable<List<LibraryIssueTable>> getRevokedIssues() throws SQLException;

    Observable<Boolean> removeLibraryIssue(int publicationIssueId, int entitlementId) throws SQLException;

    Observable<Boolean> insertCydenex(Catalog catalog);

    Observable<Boolean> hasCydenexInfo();

    Observable<Boolean> deleteIssuesBy(int cydenexId) throws SQLException;

    Observable<Catalog> getCydenex();

    /**
     * This overload takes a list of entitlement ids, while the no-argument overload below takes
     * none.
     */
    Observable<Boolean> deleteLibraryIssues(List<Integer> entitlementsIdsToRemove);

    Observable<Boolean> deleteLibraryIssues();
}
