package com.calnovo.sdk.domain.interactor;

import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;

/**
 * Business logic of the HTML (text mode) reader.
 */
public interface HtmlReaderInteractor extends BaseStoryInteractor {
    String getArticleNameByStoryId(int publicationId, int storyId);

    ReaderFontSize getFontSizeFromPreferences();

    ReaderTheme getReaderThemeFromPreferences();

    int getScreenBrightnessFromPreferences();

    boolean isPdfModeEnable();

    /**
     * Stores the page together with whether reading was in PDF mode, so both can be restored.
     */
    void saveCurrentPageAndMode(IssueInformation issueInformation, int page, boolean pdfReadMode);

    void saveFontSizeOnPreferences(ReaderFontSize fontSize);

    void saveReaderThemeOnPreferences(ReaderTheme readingMode);

    void saveScreenBrightnessOnPreferences(int brightness);
}
