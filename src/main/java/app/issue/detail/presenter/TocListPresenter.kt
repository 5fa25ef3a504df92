/*
 * Drives the table-of-contents screen: it loads the story list for an issue, opens a single story,
 * and forwards screen and click tracking to the source. Loading and opening both run on the
 * subscribe scheduler, deliver on the observe scheduler, and register their subscriptions with the
 * base presenter. A progress indicator is shown before each request.
 */
package app.issue.detail.presenter

import app.account.interactor.IssueTocSource
import app.account.interactor.CalnovoSdkFacade
import app.issues.view.IssueTocView
import app.issues.view.TocProgressView
import app.presenter.BasePresenter
import app.rx.handleRetrofitException
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class TocListPresenter(view: TocProgressView,
                       tocListInteractor: IssueTocSource,
                       calnovoSdkInteractor: CalnovoSdkFacade,
                       observeScheduler: Scheduler,
                       subscribeScheduler: Scheduler)
    : BasePresenter(observeScheduler, subscribeScheduler), IssueTocView {
  internal val view: TocProgressView
  private val tocListInteractor: IssueTocSource
  private val calnovoSdkInteractor: CalnovoSdkFacade

  init {
    this.view = view;
    this.tocListInteractor = tocListInteractor;
    this.calnovoSdkInteractor = calnovoSdkInteractor;
  }

  /**
   * Retrofit failures go to the shared Retrofit handler, with callbacks for unexpected and network
   * errors; any other throwable is shown as an unexpected error.
   */
  internal fun handleError(throwable: Throwable) {
    if (throwable is RetrofitException) {
      handleRetrofitException(throwable, UnexpectedErrorHandler(this), OnUnexpectedErrorReference(
          view), view::onNetworkError);
    } else {
      view.onUnexpectedError();
    }
  }

  /**
   * Load a all story information to display on the Toc page.
   *
   * @param issueId    issue id to load stories
   */
  override fun getIssueTocInformationList(issueId: Int) {
    // Loading is shown first. The list handler and the error handler each receive this presenter
    // so they can update the view when the stream emits or fails.
    view.showLoading()
    val infoObservable = tocListInteractor.getIssueTocInformationList(issueId).observeOn(
        observeOnScheduler).subscribeOn(
        subscribeOnScheduler)
    addSubscription(infoObservable.subscribeBy(
        onNext = TocListHandler(this),
        onError = TocErrorHandler(this)))
  }

  /**
   * Open a story
   *
   * @param publicationId  publicationId from API
   * @param issueId    issueId of story
   * @param storyId    storyId of current story
   */
  override fun openStory(publicationId: Int,
                         issueId: Int,
                         storyId: Int,
                         listName: String,
                         position: Int,
                         sourceScreen: String) {
    // The progress indicator is hidden both on each emitted value and on error, so either outcome
    // clears it.
    view.showProgressLoading()
    val openObservable = calnovoSdkInteractor.openStoryById(issueId, storyId).observeOn(
        observeOnScheduler).subscribeOn(subscribeOnScheduler)
    addSubscription(openObservable.subscribeBy(
        onNext = {
          view.hideProgressLoading()
        },
        onError = {
          view.hideProgressLoading()

          if (it is RetrofitException) {
            // kind 1 is reported as a network error, other kinds as unexpected
            if (it.getKind() == 1) view.onNetworkError() else view.onUnexpectedError()
          } else {
            view.onUnexpectedError()
          }
        }))
    // The click is tracked right after subscribing, without waiting for the story to open, so it
    // is recorded even if opening later fails.
    tocListInteractor.trackClick(publicationId, issueId, storyId, listName, position, sourceScreen)
  }

  override fun trackScreen(publicationId: Int,
                           issueId: Int) {
    tocListInteractor.trackScreen(publicationId, issueId);
  }
}
