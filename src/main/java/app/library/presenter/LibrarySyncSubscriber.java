/*
 * Relays the second sync stage to the presenter: any emitted value, true or false, counts as
 * success and calls onLibrarySync, an error calls onLibrarySyncError, and completion does nothing.
 */
package app.library.presenter;

import rx.Subscriber;

class LibrarySyncSubscriber extends Subscriber<Boolean> {

    final LibraryPresenter presenter;

    LibrarySyncSubscriber(final LibraryPresenter LibraryPresenter) {
        presenter = LibraryPresenter;
    }


    @Override
    public void onError(Throwable e) {
        presenter.onLibrarySyncError(e);
    }

    @Override
    public void onNext(Boolean aBoolean) {
        presenter.onLibrarySync();
    }

    @Override
    public void onCompleted() {
    }

}
