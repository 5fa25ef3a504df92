/*
 * Splits the table of contents into an action that fetches stories for an issue and a themed View.
 * The View is set up with the issue, theme, NavigationView and an optional click listener, then
 * shown, hidden and given a possibly null story list.
 */
package com.calnovo.sdk.presentation.reader.view

import com.google.android.material.navigation.NavigationView
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

interface TocContract {

  interface ViewActions {
    fun getStories(issueInformation: IssueInformation)
  }

  interface View : ReaderThemeContract {
    fun setup(
      issueInformation: IssueInformation,
      currentTheme: ReaderTheme,
      navigationView: NavigationView,
      listener: TocLayout.OnClickTocItemListener? = null
    )

    fun show()
    fun hide()
    fun showStories(stories: List<TocStoryView>?)
  }
}
