/*
 * Pairs presenter actions to load issue details and button info, run the button callback and
 * close, with view display methods.
 */
package com.calnovo.sdk.presentation.reader.view

interface ThankYouForReadingContract {

  interface ViewActions {

    fun loadButtonInfo()
    fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int)
    fun loadIssueInformation(issueId: Int)
    fun closeScreen()
  }

  interface View {
    fun showIssueInformation(issueName: String, publicationName: String, coverImageUrl: String)
    fun showButtonInfo()
    fun showMessageArchiveSuccessfully()
  }
}
