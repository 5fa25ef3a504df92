/*
 * Declares the two halves of an HTML reader's view–presenter pair. View is what the screen offers:
 * showing stories and a title, applying font size, theme and brightness, and reporting those
 * changes to analytics. ViewActions is what the presenter offers: loading stories and the view
 * mode, reacting to font and theme changes, and storing brightness.
 */
package com.calnovo.sdk.presentation.reader.view;

import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.util.ArrayList;

public interface BaseHtmlReaderContract {
	interface View extends BaseReaderViewContract {

		void loadStories(ArrayList<BaseStoryViewItem> storyViewItems);

		void setTitle(String title, String subtitle);

		/**
		 * The font size, theme and brightness are the stored text-tool settings. In
		 * BaseHtmlReaderActivity, a brightness of -1 keeps the screen's current brightness.
		 */
		void loadTextToolsPreferences(ReaderFontSize currentFontSize,
		                              ReaderTheme currentTheme, int currentBrightness);

		void changeFontSize(ReaderFontSize fontSize);

		/**
		 * Both the current and the selected theme are passed, so the change can be announced as a
		 * transition from one theme to the other.
		 */
		void changeThemeMode(ReaderTheme currentTheme, ReaderTheme selectedTheme);

		void trackChangeFontSize(int publicationId, int issueId, int storyId,
		                         ReaderFontSize currentFontSize, ReaderFontSize fontSize);

		void trackChangeMode(int publicationId, int issueId, int storyId,
		                     ReaderTheme currentTheme, ReaderTheme theme);

		void trackActionAdIsShown(IssueInformation issueInformation);

		ReaderTheme getCurrentReaderTheme();
	}

	interface ViewActions {

		void loadStories();

		void loadViewMode();

		void onFontSizeChanged(ReaderFontSize oldSize, ReaderFontSize newSize);

		void onReaderThemeChanged(ReaderTheme oldTheme,
		                          ReaderTheme newTheme);

		/**
		 * Takes the brightness value to store, not one to preview.
		 */
		void saveScreenBrightnessValue(int brightness);
	}
}
