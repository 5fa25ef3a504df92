/*
 * Loads one issue row for the thank-you-for-reading screen as an Observable, querying the database
 * only when a subscriber arrives.
 */
package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import java.sql.SQLException;

import rx.Observable;

/**
 * Interactor which provides all business logic of {@link ThankYouForReadingInteractor}
 */
public class ThankYouForReadingInteractorImpl implements ThankYouForReadingInteractor {
    private DatabaseRepository databaseRepository;

    public ThankYouForReadingInteractorImpl(DatabaseRepository databaseRepository) {
        this.databaseRepository = databaseRepository;
    }

    @Override
    public Observable<IssuesTable> getIssue(final int issueId) {
        // defer runs the query once per subscription, not when getIssue is called, so each
        // subscriber sees the row as it is at that moment.
        return Observable.defer(() -> getIssueObservable(issueId));
    }

    private Observable getIssueObservable(int issueId) {
        try {
            return Observable.just(databaseRepository.getIssue(issueId));
        } catch (SQLException e) {
            // A failed query is delivered to the subscriber as onError instead of being thrown.
            return Observable.error(e);
        }
    }
}
