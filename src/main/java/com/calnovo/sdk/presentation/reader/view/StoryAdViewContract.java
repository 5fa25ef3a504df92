/*
 * Pairs an ad screen with its presenter. The presenter is handed a StoryAdViewItem, loads the ad
 * on demand and on resume (both may throw SQLException), and the view shows a loading state and
 * then loads the ad from a File, with or without a JavaScript interface.
 */
package com.calnovo.sdk.presentation.reader.view;

import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem;

import java.io.File;
import java.sql.SQLException;

public interface StoryAdViewContract {

    interface View {

        void showLoading();

        void hideLoading();

        void loadAd(File document, boolean useJSInterface);
    }

    interface ViewActions {

        void onLoadAd() throws SQLException;

        void setStoryAdViewItem(StoryAdViewItem storyAdViewItem);

        void onResume() throws SQLException;

        void onDestroy();
    }
}
