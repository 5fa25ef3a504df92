/*
 * Drives an HTML preview reader for the one table-of-contents entry given at construction. Loading
 * sets the title and passes the view a single preview item. The view mode comes from the stored
 * font size, theme and brightness. Text-tool changes are saved first, then tracked, then applied
 * to the view. Paywall events reach the interactor as a parameter array keyed by resource id.
 */
package com.calnovo.sdk.presentation.reader

import android.util.SparseArray
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractor
import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

/**
 * Presenter class to handle business tasks related to html preview articles
 *
 */
class HtmlPreviewArticleReaderPresenter(private val view: BaseHtmlReaderContract.View,
                                        private val previewArticleReaderInteractor: HtmlPreviewArticleReaderInteractor,
                                        private val previewArticleInformation: IssueTocInformation) : HtmlPreviewArticleContract.ViewActions {

    /**
     * Transform [IssueTocInformation] data into [PreviewArticleViewItem] data.
     *
     * @return list of [BaseStoryViewItem] having the data of a preview article.
     */
    private fun createStoryViewItems(): ArrayList<BaseStoryViewItem> {
        // The list always holds exactly one item, built from the publication, issue and article
        // ids, the excerpt and the name.
        val storyViewItems = ArrayList<BaseStoryViewItem>()

        storyViewItems.add(PreviewArticleViewItem(previewArticleInformation.publicationId,
                previewArticleInformation.issueId,
                previewArticleInformation.id,
                previewArticleInformation.excerpt,
                previewArticleInformation.name))

        return storyViewItems
    }

    /**
     * Transform [IssueTocInformation] into params for a tracked event.
     *
     * @param issueTocInformation data needed
     * @return the array with the params, keyed by string resource id.
     */
    private fun obtainIssueTocInformationParams(issueTocInformation: IssueTocInformation) = SparseArray<String>().apply {
        // Keys are string resource ids, not text. Ids are stored as decimal strings, while names
        // are stored as they are.
        put(R.string.zsdk_an_param_publication_id, issueTocInformation.publicationId.toString())
        put(R.string.zsdk_an_param_publication_name, issueTocInformation.publicationName)
        put(R.string.zsdk_an_param_issue_id, issueTocInformation.issueId.toString())
        put(R.string.zsdk_an_param_article_id, issueTocInformation.id.toString())
        put(R.string.zsdk_an_param_article_name, issueTocInformation.name)
    }

    override fun loadStories() {
        view.setTitle(previewArticleInformation.publicationName, previewArticleInformation.issueName)
        view.loadStories(createStoryViewItems())
    }

    override fun loadViewMode() {
        // All three settings are read from preferences on every call, and nothing is cached in the
        // presenter.
        view.loadTextToolsPreferences(previewArticleReaderInteractor.getFontSizeFromPreferences(),
                previewArticleReaderInteractor.getReaderThemeFromPreferences(),
                previewArticleReaderInteractor.getReaderScreenBrightnessFromPreferences())
    }

    override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
        // The size is saved before the view update, so the stored size already matches what is
        // shown. The old size is passed only to tracking.
        previewArticleReaderInteractor.saveFontSizeOnPreferences(newFontSize)
        view.trackChangeFontSize(previewArticleInformation.publicationId, previewArticleInformation.issueId, previewArticleInformation.id, oldFontSize, newFontSize)
        view.changeFontSize(newFontSize)
    }

    override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
        previewArticleReaderInteractor.saveReaderThemeOnPreferences(newViewMode)
        view.trackChangeMode(previewArticleInformation.publicationId, previewArticleInformation.issueId, previewArticleInformation.id, oldViewMode, newViewMode)
        // Unlike the font size change, the view here receives both the old and the new theme.
        view.changeThemeMode(oldViewMode, newViewMode)
    }

    override fun saveScreenBrightnessValue(screenBrightness: Int) {
        // Only stores the value. The view is not called.
        previewArticleReaderInteractor.saveScreenBrightnessOnPreferences(screenBrightness)
    }

    override fun trackEventPaywall(issueTocInformation: IssueTocInformation) {
        // Uses the entry passed in rather than the one given at construction.
        previewArticleReaderInteractor.trackEventPaywallAction(obtainIssueTocInformationParams(issueTocInformation))
    }
}
