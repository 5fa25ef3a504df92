/*
 * Extends the base HTML reader contract with a paywall tracking action for table-of-contents issue
 * information, and a view callback that changes theme.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.domain.model.external.IssueTocInformation
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme

interface HtmlPreviewArticleContract {

  interface ViewActions : BaseHtmlReaderContract.ViewActions {
    fun trackEventPaywall(issueTocInformation: IssueTocInformation)
  }

  interface View : BaseHtmlReaderContract.View {
    fun changeThemeUnlock(theme: ReaderTheme)
  }
}
