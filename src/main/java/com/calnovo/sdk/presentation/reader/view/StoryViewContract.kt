/*
 * Describes the story screen: a single loadStory action on the presenter side, and a View that
 * extends BaseViewContract with story loading, theme and font changes, loading and error states,
 * and conversion-box display and tracking.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.presentation.common.view.BaseViewContract
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface StoryViewContract {
  interface ViewActions {
    fun loadStory()
  }

  interface View : BaseViewContract {
    fun getReaderOrientation(): String
    fun getReaderDeviceType(): String
    fun onWebViewClicked()
    /**
     * Receives the theme and font size alongside the URL, so both are supplied in the same call
     * that loads the story.
     */
    fun loadStory(url: String, theme: ReaderTheme, fontSize: ReaderFontSize)
    fun changeViewMode(oldTheme: ReaderTheme, currentTheme: ReaderTheme)
    fun setViewsViewMode(checkedId: Int)
    fun changeFontSize(fontSize: ReaderFontSize)
    fun onScrollHtmlBody()
    fun showLoading()
    fun hideLoading()
    fun showUnexpectedError()
    fun showConversionBox()
    fun trackConversionBoxOpened(storyFeaturedViewItem: StoryFeaturedViewItem)
    fun trackConversionBoxClose(storyFeaturedViewItem: StoryFeaturedViewItem)
    fun trackConversionBoxIssueProfile(storyFeaturedViewItem: StoryFeaturedViewItem)
  }
}
