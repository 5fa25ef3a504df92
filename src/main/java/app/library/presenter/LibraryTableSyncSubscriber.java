/*
 * Watches the first sync stage: the fetched tables are ignored, and completion starts the second
 * stage through the presenter. An error goes to the presenter's error path instead, so the second
 * stage does not start.
 */
package app.library.presenter;

import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;

import java.util.List;

import rx.Subscriber;

class LibraryTableSyncSubscriber extends Subscriber<List<LibraryIssueTable>> {

    final LibraryPresenter presenter;

    LibraryTableSyncSubscriber(LibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.syncLibrary();
    }

    @Override
    public void onError(Throwable exception) {
        presenter.onLibrarySyncError(exception);
    }

    @Override
    public void onNext(List<LibraryIssueTable> libraryIssueTables) {

    }
}
