/*
 * Declares the newsstand list actions. Retry and swipe-to-refresh callbacks come from
 * RetryRefreshListener.
 */
package app.cydenex.contract;

import app.issue.model.Catalog;
import app.presenter.Destroyable;

import com.calnovo.baseapplication.common.presentation.common.view.RetryRefreshListener;

public interface CydenexPresenterContract extends RetryRefreshListener, Destroyable {

  void loadNewsstands();

  void onClickExplore();

  void onClickCydenex(Catalog cydenexInfo);
}
