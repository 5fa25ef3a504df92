/*
 * Shows a refreshable list of catalogs the user can pick from, and acts as the view for a
 * CydenexPresenterContract presenter. onCreate inflates and binds the views, injects the
 * presenter, wires the adapter and swipe refresh, then asks the presenter to load. The presenter
 * answers through loadNewsstands, showLoading, hideLoading and the error callbacks. mDataset is
 * the one list shared with the adapter and is refilled in place. Errors show a full-screen error
 * view while no rows are on screen, and a retry snackbar otherwise.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.analytics.Analytics;
import app.issue.model.Catalog;
import app.navigation.injection.ScreenTracker;
import app.di.component.DaggerInternationalStoresComponent;
import app.di.factory.InternationalStoreModule;
import app.presenter.Destroyable;
import app.rx.UiUtils;
import app.cydenex.contract.CydenexPresenterContract;
import app.cydenex.contract.CydenexView;
import app.settings.view.adapter.InternationalStoresAdapter;

import com.audiencemedia.app483.R;
import com.google.android.material.snackbar.Snackbar;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InternationalStoresActivity extends BaseErrorActivity implements
        CydenexView,
        InternationalStoresAdapter.OnCydenexClickListener, ScreenTracker {

    /**
     * Set by the Dagger component in setupComponent; the view fields below are package-private so
     * the ButterKnife binding can assign them.
     */
    @Inject CydenexPresenterContract mPresenter;
    CalnovoToolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    CoordinatorLayout coordinatorLayout;
    ViewStub viewStubErrorView;

    private List<Catalog> mDataset;
    private InternationalStoresAdapter adapter;

    /**
     * setContentView must come before ButterKnife.bind, which looks the views up in the inflated
     * layout, and setToolbar needs the toolbar field already bound.
     */
    private void getViews() {
        setContentView(R.layout.activity_international_store);
        ButterKnife.bind(this);
        setToolbar();
    }

    private void initRecyclerView() {
        mDataset = new ArrayList<>();
        // The adapter is handed mDataset itself, so later updates change that same list and then
        // notify the adapter.
        adapter = new InternationalStoresAdapter(this, mDataset, 0, this);
        recyclerView.setAdapter(adapter);
    }

    private void initSwipeToRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // Pulling down delegates to the presenter; SwipeRefreshLayout keeps its spinner until
        // hideLoading calls setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.onSwipedToRefresh());
    }

    private void setToolbar() {

        toolbar.initialize(this).setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getString(R.string.title_activity_international_stores));
    }

    private void setupComponent() {
        DaggerInternationalStoresComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .internationalStoreModule(new InternationalStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected Destroyable getPresenter() {
        return mPresenter;
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadNewsstands(List<Catalog> data, int cydenexCurrentId) {
        recyclerView.setVisibility(View.VISIBLE);
        hideErrorView();
        // Clears and refills the shared list in place instead of replacing it, and sets the
        // current id before notifying, so rows rebind with both the new data and the new id.
        mDataset.clear();
        mDataset.addAll(data);
        adapter.setCurrentCydenexId(cydenexCurrentId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClickCydenex(Catalog cydenex) {
        mPresenter.onClickCydenex(cydenex);
        // Rebinds every row once the presenter has handled the pick.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views must be bound before initRecyclerView uses recyclerView, and the presenter
        // must be injected before loadNewsstands and the refresh listener call it.
        super.onCreate(savedInstanceState);
        getViews();
        setupComponent();
        initRecyclerView();
        initSwipeToRefresh();
        mPresenter.loadNewsstands();
    }

    @Override
    public void onNetworkError() {
        // getChildCount counts row views currently attached, so zero means nothing is on screen.
        // In that case the list is hidden and the stub's error view offers a retry; otherwise the
        // list stays and a snackbar with a retry action appears. A later loadNewsstands call makes
        // the list visible again and hides the error view. Duration 0 is Snackbar.LENGTH_LONG.
        if (recyclerView.getChildCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);

            showNetworkErrorView(viewStubErrorView, view -> mPresenter.loadNewsstands());

        } else {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.network_error, 0);
            snackbar.setAction(R.string.retry, view -> mPresenter.loadNewsstands());
            snackbar.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void onUnexpectedError() {
        // Same split as onNetworkError, using the unexpected-error view and message.
        if (recyclerView.getChildCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);

            showUnexpectedErrorView(viewStubErrorView, view -> mPresenter.loadNewsstands());

        } else {
            Snackbar snackbar = Snackbar.make(coordinatorLayout, R.string.unexpected_error, 0);
            snackbar.setAction(R.string.retry, view -> mPresenter.loadNewsstands());
            snackbar.show();
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showCydenexChangedMessage() {
        Snackbar snackBar = UiUtils.getSnackBar(coordinatorLayout,
                getString(R.string.cydenex_changed_message), 0);
        // The snackbar's action passes control to the presenter's explore handling.
        snackBar.setAction(R.string.bottom_bar_explore, view -> mPresenter.onClickExplore());
        snackBar.show();
    }

    /**
     * Ignores params and always reports the same two screen names.
     */
    @Override public void trackScreen(String... params) {
        Analytics.INSTANCE.trackScreen(getString(R.string.an_more),
                getString(R.string.an_international_store));
    }
}
