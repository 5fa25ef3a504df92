package app.account.presenter;

import app.issue.model.Catalog;
import app.library.issues.SubscriberBase;

/**
 * Subscriber used to react to the change cydenex observable result.
 */
class CydenexChangeSubscriber extends SubscriberBase<Boolean> {

  final CydenexPresenter presenter;
  final Catalog cydenexInfo;

  CydenexChangeSubscriber(CydenexPresenter presenter, Catalog cydenexInfo) {
    this.presenter = presenter;
    this.cydenexInfo = cydenexInfo;
  }

  /**
   * The current cydenex is recorded before the result is reported, even when the change returned
   * false.
   */
  @Override public void onNext(Boolean cydenexChanged) {
    presenter.mCurrentCydenex = cydenexInfo;
    presenter.onCydenexChanged(cydenexChanged);
  }
}
