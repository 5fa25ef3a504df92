/*
 * Hands the sorted catalog list, or any error from the load pipeline, back to the presenter that
 * created it, which hides loading and updates the view.
 */
package app.account.presenter;

import app.issue.model.Catalog;
import app.library.issues.SubscriberBase;

import java.util.List;

/**
 * Subscriber used to react to the load Newsstands observable result.
 */
class NewsstandsLoadSubscriber extends SubscriberBase<List<Catalog>> {

  final CydenexPresenter presenter;

  NewsstandsLoadSubscriber(CydenexPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onError(Throwable e) {
    presenter.onNewsstandsRequestError(e);
  }

  @Override public void onNext(List<Catalog> cydenexInfos) {
    presenter.onNewsstandsLoaded(cydenexInfos);
  }
}
