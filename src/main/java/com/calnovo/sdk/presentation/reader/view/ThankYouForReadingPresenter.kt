/*
 * Fetches an issue through the interactor to show its name, publication name and cover image, and
 * runs the optional button action from the preferences. Both flows use the injected schedulers and
 * subscribeErrorSafe, and closing goes through the navigator.
 */
package com.calnovo.sdk.presentation.reader.view

import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.common.subscribeErrorSafe
import com.calnovo.sdk.data.database.entity.IssuesTable
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor
import com.calnovo.sdk.presentation.common.SdkNavigator
import rx.Observable
import rx.Scheduler

class ThankYouForReadingPresenter(
  private val view: ThankYouForReadingContract.View,
  private val interactor: ThankYouForReadingInteractor,
  private val calnovoProPreferences: CalnovoProPreferences,
  private val sdkNavigator: SdkNavigator,
  private val observeOnScheduler: Scheduler,
  private val subscribeOnScheduler: Scheduler
) : ThankYouForReadingContract.ViewActions {

  override fun loadIssueInformation(issueId: Int) {
    interactor.getIssue(issueId)
      .observeOn(observeOnScheduler)
      .subscribeOn(subscribeOnScheduler)
      .subscribeErrorSafe({ issueTable: IssuesTable ->
        view.showIssueInformation(issueTable.name, issueTable.publication.name, issueTable.coverImage)
      })
  }

  override fun loadButtonInfo() {
    view.showButtonInfo()
  }

  override fun onClickThankYouForReadingCallback(publicationId: Int, issueId: Int) {
    // When no action is configured (null), the tap does nothing: no message is shown and the
    // screen stays open.
    calnovoProPreferences.thankYouForReadingButtonAction?.let { action ->
      Observable.defer {
        Observable.just(action(CalnovoProPreferences.IssueViewIdentifier(publicationId, issueId)))
      }
        .subscribeOn(subscribeOnScheduler)
        .observeOn(observeOnScheduler)
        .subscribeErrorSafe({ shouldCloseScreen ->
          view.showMessageArchiveSuccessfully()
          // The message shows for any result; only a true result also closes the screen.
          if(shouldCloseScreen){
            sdkNavigator.closeScreen()
          }
        })
    }
  }

  override fun closeScreen() {
    sdkNavigator.closeScreen()
  }
}
