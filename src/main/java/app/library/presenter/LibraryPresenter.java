/*
 * Runs a two-stage library sync and reports the result to a view. startLibrarySync prepares the
 * sync data and fetches the library. When that stream completes, LibraryTableSyncSubscriber calls
 * syncLibrary, and a value from that stage makes LibrarySyncSubscriber call onLibrarySync. A
 * failure in either stage goes to onLibrarySyncError. The saved sync flag is cleared at the start
 * and set again only on success.
 */
package app.library.presenter;

import android.util.Log;

import app.analytics3.AnalyticsTracker;
import app.account.interactor.LibraryRepository;
import app.account.interactor.LibrarySync;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncListener;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter;

import rx.Scheduler;
import rx.Subscription;

public class LibraryPresenter implements LibrarySyncPresenter {

    private static final String TAG = "d";
    private final Scheduler observeScheduler;
    private final Scheduler subscribeScheduler;
    private LibraryRepository interactor;
    private LibrarySync syncLibraryInteractor;
    private Subscription subscription;
    private LibrarySyncListener view;
    private AnalyticsTracker calnovoAnalyticsRepository;

    public LibraryPresenter(Scheduler observeScheduler, Scheduler subscribeScheduler,
            LibrarySyncListener view, LibraryRepository interactor,
            LibrarySync syncLibraryInteractor, AnalyticsTracker calnovoAnalyticsRepository) {
        this.view = view;
        this.interactor = interactor;
        this.syncLibraryInteractor = syncLibraryInteractor;
        this.observeScheduler = observeScheduler;
        this.subscribeScheduler = subscribeScheduler;
        this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
    }

    /**
     * Package-private and final so the subscribers in this package can report back; the library is
     * marked synced before the view is told and the analytics action is logged.
     */
    final void onLibrarySync() {
        interactor.saveSyncLibrary(true);
        view.onLibrarySynced();
        calnovoAnalyticsRepository.trackAction(R.string.an_action_sync_finished);
    }

    final void onLibrarySyncError(Throwable throwable) {
        Log.e(TAG, "library sync error", throwable);
        view.onLibrarySyncError();
    }

    /**
     * Second stage, reached only through LibraryTableSyncSubscriber.onCompleted, so it does not
     * run after a fetch error.
     */
    final void syncLibrary() {
        syncLibraryInteractor.syncLibrary()
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new LibrarySyncSubscriber(this));
    }

    @Override
    public void destroy() {
        // The null check covers destroy being called before any sync has started.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public Subscription getSubscription() {
        return subscription;
    }

    @Override
    public void startLibrarySync() {
        interactor.saveSyncLibrary(false);
        // The flatMap ignores the prepared data and switches to the library fetch; subscribeOn
        // moves upstream work to subscribeScheduler wherever it sits in the chain, while results
        // arrive on observeScheduler.
        subscription = syncLibraryInteractor.prepareDataToSyncLibrary()
                .flatMap(data -> interactor.fetchLibrary())
                .observeOn(observeScheduler)
                .subscribeOn(subscribeScheduler)
                .subscribe(new LibraryTableSyncSubscriber(this));
    }
}
