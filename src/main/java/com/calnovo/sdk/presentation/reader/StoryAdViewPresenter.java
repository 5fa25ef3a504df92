/*
 * Loads a story ad image into a view. A StoryAdViewItem must be set first; onLoadAd, which
 * onResume also runs, then looks up the ad row by its database id and turns the row's file name
 * into a local File. If that file exists, the view shows it and hides the loading indicator. The
 * latest subscription is kept so that onDestroy can cancel it.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import java.io.File;
import java.sql.SQLException;

import rx.Scheduler;
import rx.Subscription;

public class StoryAdViewPresenter implements StoryAdViewContract.ViewActions {
    private final StoryAdViewInteractor interactor;
    private final StoryAdViewContract.View view;
    private final FilesInteractor filesInteractor;
    private final Scheduler observeOnScheduler;
    private final Scheduler subscribeOnScheduler;
    private StoryAdViewItem mStoryViewAdItem;
    private Subscription subscription;

    public StoryAdViewPresenter(StoryAdViewInteractor interactor,
                                StoryAdViewContract.View view,
                                FilesInteractor filesInteractor,
                                Scheduler observeOnScheduler,
                                Scheduler subscribeOnScheduler) {
        this.interactor = interactor;
        this.view = view;
        this.filesInteractor = filesInteractor;
        this.observeOnScheduler = observeOnScheduler;
        this.subscribeOnScheduler = subscribeOnScheduler;
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    @Override
    public void setStoryAdViewItem(StoryAdViewItem storyViewItem) {
        mStoryViewAdItem = storyViewItem;
    }

    /**
     * Nothing happens while no item is set. The mode is read once, before the query starts, so a
     * change to it appears only on the next load.
     */
    @Override
    public void onLoadAd() throws SQLException {
        if (mStoryViewAdItem != null) {
            final int mode = interactor.getModeFromPreferences();
            // The lookup runs on subscribeOnScheduler and results arrive on observeOnScheduler. A
            // missing file is dropped by the filter and neither callback runs, so the loading
            // state stays as it is, while an error only hides the loading indicator.
            subscription = interactor.getAdTableFromDB(mStoryViewAdItem.getDbAdId())
                    .map(this::resolveAdFile)
                    .filter(filesInteractor::exists)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribe(file -> displayAd(mode, file), throwable -> view.hideLoading());
        }
    }

    @Override
    public void onResume() throws SQLException {
        onLoadAd();
    }

    /**
     * Uses the row's landscape file name whatever the mode, together with the item's publication
     * and issue ids.
     */
    private File resolveAdFile(AdsTable adsTable) {
        return interactor.getAdFile(mStoryViewAdItem.getPublicationId(),
                mStoryViewAdItem.getIssueId(),
                adsTable.getLandscapeFile());
    }

    private void displayAd(int mode, File file) {
        // Only a stored mode of exactly 1 passes true to the view.
        view.loadAd(file, mode == 1);
        view.hideLoading();
    }
}
