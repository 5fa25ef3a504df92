/*
 * Loads an issue's table of contents for the view. When the issue allows HTML, it fetches stories
 * through the interactor on the given dispatchers and maps each one to a view model. It then hands
 * the list to the view, and failures are only logged.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.util.Log
import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.common.launchTask
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper

private val TAG = TocPresenter::class.java.name

/** Default presenter class */
internal class TocPresenter(
    internal val view: TocContract.View,
    internal val tocInteractor: TocInteractor,
    private val mapper: TocMapper,
    private val coroutineDispatchers: ReaderCoroutineDispatchers
) : TocContract.ViewActions {
  /** Get stories available in the given issue */
  override fun getStories(issueInformation: IssueInformation) {
    // Issues without HTML never reach the view, so its drawer stays locked.
    if (issueInformation.isAllowHtml) {
      launchTask({
        // A null result from the interactor passes through as null, which showStories ignores.
        tocInteractor.getTocStories(issueInformation)?.map { mapper.mapToView(it) }
      }, successHandler = {
        view.showStories(it)
      }, errorHandler = {
        Log.e(TAG, "Something went wrong while trying to get story tables")
      }, coroutineDispatchers = coroutineDispatchers)
    }
  }
}
