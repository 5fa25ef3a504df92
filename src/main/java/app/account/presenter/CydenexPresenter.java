package app.account.presenter;

import app.account.interactor.CydenexRepository;
import app.issue.model.Catalog;
import app.navigation.Navigator;
import app.cydenex.contract.CydenexPresenterContract;
import app.cydenex.contract.CydenexView;
import app.presenter.BasePresenter;
import app.rx.UiUtils;

import com.calnovo.baseapplication.common.data.webservice.mapper.NewsstandsApiConverter;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

/**
 * presenter in charge of showing the current newsstands, using an MVP pattern.
 */
public class CydenexPresenter extends BasePresenter implements
    CydenexPresenterContract {
  private CydenexView mView;
  private CydenexRepository mInteractor;
  private Navigator mNavigator;
  /**
   * Package-private so CydenexChangeSubscriber can update it after a change succeeds.
   */
  Catalog mCurrentCydenex;

  @Inject public CydenexPresenter(CydenexView view, CydenexRepository interactor,
      Scheduler subscribeOnScheduler, Scheduler observeOnScheduler, Navigator navigator) {
    super(subscribeOnScheduler, observeOnScheduler);
    mView = view;
    mInteractor = interactor;
    mNavigator = navigator;
  }

  final void onCydenexChanged(boolean cydenexChanged) {
    if (cydenexChanged) {
      mView.showCydenexChangedMessage();
    }
  }

  final void onNewsstandsLoaded(List<Catalog> cydenexInfos) {
    mView.hideLoading();
    // Id 0 stands for no current cydenex, for example when none has been loaded yet.
    int selectedId = mCurrentCydenex != null ? mCurrentCydenex.getCydenexId() : 0;
    mView.loadNewsstands(cydenexInfos, selectedId);
  }

  final void onNewsstandsRequestError(Throwable error) {
    mView.hideLoading();
    if (UiUtils.isNetworkError(error)) {
      mView.onNetworkError();
    } else {
      mView.onUnexpectedError();
    }
  }

  private void setCurrentCydenexId(Catalog currentCydenexInfo) {
    mCurrentCydenex = currentCydenexInfo;
  }

  @Override public void loadNewsstands() {
    mView.showLoading();

    // Fetches the current cydenex first so the selected id is known when the list arrives.
    // Catalogs are then flattened and sorted by name, and the sorted list is delivered once. A
    // null name would throw inside the comparator and end up in onNewsstandsRequestError.
    addSubscription(mInteractor.getCurrentCydenex()
        .doOnNext(currentCydenexInfo -> setCurrentCydenexId(currentCydenexInfo))
        .flatMap(currentCydenexInfo -> mInteractor.getNewsstands())
        .observeOn(getObserveOnScheduler())
        .map(NewsstandsApiConverter::transformCydenexInfo)
        .flatMapIterable(CydenexIterableFunc.INSTANCE)
        .toSortedList((catalog, catalog2) -> catalog.getName().compareTo(catalog2.getName()))
        .subscribeOn(getSubscribeOnScheduler())
        .subscribe(new NewsstandsLoadSubscriber(this)));
  }

  @Override public void onClickExplore() {
    mNavigator.navigateToHomeAndSelectShopTab();
  }

  @Override public void onClickCydenex(Catalog cydenexInfo) {
    // The chosen catalog goes to the subscriber so it becomes current only after the change emits.
    addSubscription(mInteractor.changeCydenex(cydenexInfo)
        .observeOn(getObserveOnScheduler())
        .subscribeOn(getSubscribeOnScheduler())
        .subscribe(new CydenexChangeSubscriber(this, cydenexInfo)));
  }

  /**
   * Retry and refresh both rerun the full load, showing the loading state again.
   */
  @Override public void onClickRetryButton() {
    loadNewsstands();
  }

  @Override public void onSwipedToRefresh() {
    loadNewsstands();
  }
}
