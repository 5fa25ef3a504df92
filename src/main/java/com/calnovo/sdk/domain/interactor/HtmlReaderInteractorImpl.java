/*
 * Serves the HTML reader. It reads a story title from the database and stores the reading position
 * on the issue row. It converts the stored font size, theme and brightness preferences to and from
 * reader types through UserRepository, and it reports whether PDF reading is enabled in
 * configuration. Database failures are logged and swallowed, so callers get a default value or an
 * unchanged row instead of an exception.
 */
package com.calnovo.sdk.domain.interactor;

import android.util.Log;

import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderConfigKt;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

import java.sql.SQLException;

/**
 * Class which provides all business logic of {@link HtmlReaderInteractor}
 */
public class HtmlReaderInteractorImpl extends BaseStoryInteractorImpl implements HtmlReaderInteractor {
    private static final String TAG = HtmlReaderInteractorImpl.class.getSimpleName();

    private UserRepository userRepository;
    private ConfigurationRepository configurationRepository;

    public HtmlReaderInteractorImpl(DatabaseRepository databaseRepository, UserRepository userRepository,
            ConfigurationRepository configurationRepository) {
        super(databaseRepository);
        this.userRepository = userRepository;
        this.configurationRepository = configurationRepository;
    }

    @Override
    public String getArticleNameByStoryId(int publicationId, int storyId) {
        // Stays the empty string when the story lookup throws SQLException, so that failure is not
        // passed to the caller.
        String title = "";
        try {
            StoriesTable story = getDatabaseRepository().getStoryById(publicationId, storyId);
            title = story.getTitle();
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return title;
    }

    @Override
    public ReaderFontSize getFontSizeFromPreferences() {
        // The preference is stored as a raw value and converted here by ReaderConfigKt.
        // saveFontSizeOnPreferences writes fontSize.getValue() back, so a value saved there must
        // come back as the same size here.
        return ReaderConfigKt.getReaderFontSize(userRepository.getReaderFontSize());
    }

    @Override
    public ReaderTheme getReaderThemeFromPreferences() {
        // Same conversion as the font size, applied to the stored theme value written by
        // saveReaderThemeOnPreferences.
        return ReaderConfigKt.getReaderTheme(userRepository.getReaderTheme());
    }

    @Override
    public int getScreenBrightnessFromPreferences() {
        return userRepository.getReaderScreenBrightness();
    }

    @Override
    public boolean isPdfModeEnable() {
        return configurationRepository.isPdfReadingModeEnable();
    }

    @Override
    public void saveCurrentPageAndMode(IssueInformation issueInformation, int page, boolean pdfReadMode) {
        // The issue id comes from the IssueInformation summary, for example one built by
        // SdkContentProviderImpl.getIssueInformation.
        try {
            IssuesTable issue = getDatabaseRepository().getIssue(issueInformation.getIssueId());
            // Only an existing issue row is updated; an unknown id leaves storage untouched.
            if (issue != null) {
                // The page becomes the issue's lastReadPosition, which is read back as
                // lastReadPosition in the IssueInformation summaries built by
                // SdkContentProviderImpl.
                issue.setLastReadPosition(page);
                issue.setLastReaderMode(ReadMode.TEXT);
                getDatabaseRepository().createOrUpdateIssue(issue);
            }
        } catch (SQLException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }

    @Override
    public void saveFontSizeOnPreferences(ReaderFontSize fontSize) {
        userRepository.setReaderFontSize(fontSize.getValue());
    }

    @Override
    public void saveReaderThemeOnPreferences(ReaderTheme readingMode) {
        // Stored as the theme's int value. StoryAdViewInteractorImpl reads the same value back
        // through getReaderTheme.
        userRepository.setReaderTheme(readingMode.getValue());
    }

    @Override
    public void saveScreenBrightnessOnPreferences(int brightness) {
        userRepository.setReaderScreenBrightness(brightness);
    }
}
