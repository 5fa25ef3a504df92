/*
 * Shows a paged grid of Issue2 items with pull-to-refresh, a shimmer placeholder and error views,
 * and leaves the presenter and the tracking to subclasses. onCreate builds the injector, inflates
 * the views, sets the toolbar title and passes the intent's list identifier to the presenter. It
 * then either restores a saved list or asks for the next page. The presenter answers through the
 * IssueListView callbacks, and initializeList creates the adapter and grid once, on the first
 * data. The isLoading flag, set by the loading callbacks and cleared by hideLoading, stops
 * overlapping page requests from scrolling, retry and error actions.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di.component.IssueActivitiesComponent;
import app.di.component.IssueListComponent;
import app.di.factory.PresenterModule;
import app.issue.detail.presenter.IssueListPresenter;
import app.issue.toc.list.IssueAdapter;
import app.issues.view.IssueListView;
import app.navigation.injection.Initializer;
import app.purchase.model.Issue2;
import app.rx.UiUtils;

import com.audiencemedia.app483.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.calnovo.baseapplication.common.presentation.common.view.SpacingItemDecoration;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseErrorActivity;
import com.calnovo.baseapplication.common.presentation.common.view.custom.NpaGridLayoutManager;
import com.calnovo.baseapplication.common.presentation.common.view.custom.ResponsiveGridLayoutManager;
import com.calnovo.baseapplication.common.presentation.common.view.custom.CalnovoToolbar;

import java.util.ArrayList;
import java.util.List;

public abstract class IssueListActivity2 extends BaseErrorActivity
        implements IssueListView, Initializer, IssueAdapter.IssueClickListener {

    /**
     * Intent extras read here: the identifier handed to the presenter and the toolbar title.
     */
    public static final String EXTRA_ISSUE_LIST_IDENTIFIER = "EXTRA_ISSUE_LIST_IDENTIFIER";
    public static final String EXTRA_LIST_TITLE = "EXTRA_LIST_TITLE";

    /**
     * Bundle keys for the next page number and the issue list that are saved across recreation.
     */
    private static final String EXTRA_ISSUE_LIST_PAGE = "EXTRA_ISSUE_LIST_PAGE";
    private static final String EXTRA_ISSUE_LIST = "EXTRA_ISSUE_LIST";

    /**
     * The shimmer placeholder is shown and hidden only while the presenter's next page number
     * equals this value. Later loads rely on the adapter's loading footer instead.
     */
    private int INITIAL_NEXT_PAGE_RECYCLER = 1;

    private ShimmerRecyclerView issueListRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ViewStub viewStubErrorView;
    private CalnovoToolbar calnovoToolbar;
    private IssueActivitiesComponent issueComponent;

    /**
     * Becomes true in showRefreshLoading or showPaginationLoading and false in hideLoading. While
     * it is true, getNextIssueList sends no request.
     */
    private boolean isLoading;

    /**
     * Package-visible so IssueListSpanSizeLookup can read them. Both stay null until
     * initializeList runs.
     */
    IssueAdapter adapter;
    NpaGridLayoutManager layoutManager;

    /**
     * Inflates the layout and looks up the views. It must run before anything else touches these
     * fields.
     */
    private void getViews() {
        setContentView(R.layout.activity_issue_list);
        calnovoToolbar = findViewById(R.id.toolbar);
        issueListRecyclerView = findViewById(R.id.recycler_view);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        viewStubErrorView = findViewById(R.id.viewstub_error_view);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
    }

    private void hideGhostModeIfNecessary() {
        if (getPresenter().getNextPageNum() == INITIAL_NEXT_PAGE_RECYCLER) {
            issueListRecyclerView.hideShimmerAdapter();
        }
    }

    /**
     * Builds the adapter and the responsive grid once, sized from the cover width, spacing and
     * padding dimensions. The span lookup lets the loading footer fill a whole row. Listeners are
     * attached only here, so swipe refresh and scroll pagination do nothing until the first data
     * arrives or a list is restored.
     */
    private void initializeList(List<Issue2> dataList) {
        adapter = new IssueAdapter(this, dataList, this, getPresenter().getIssueListIdentifier());
        int coverWidth = getResources().getDimensionPixelSize(com.calnovo.sdk.R.dimen.issue_cover_width);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_item_margin);
        int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.grid_item_margin);

        layoutManager = new ResponsiveGridLayoutManager(this, coverWidth, spacing, horizontalPadding);
        layoutManager.setSpanSizeLookup(new IssueListSpanSizeLookup(this));

        issueListRecyclerView.setLayoutManager(layoutManager);
        issueListRecyclerView.addItemDecoration(new SpacingItemDecoration(this, R.dimen.grid_item_margin));
        issueListRecyclerView.setAdapter(adapter);

        setViewsListeners();
    }

    private void initializeToolbar() {
        calnovoToolbar.initialize(this)
                .setHomeIconVisibility(true)
                .setTitleVisibility(true)
                .setTitle(getIntent().getStringExtra(EXTRA_LIST_TITLE));
    }

    /**
     * A missing presenter counts as empty, so errors then get the full error view rather than a
     * snack bar.
     */
    private boolean isListEmpty() {
        IssueListPresenter presenter = getPresenter();
        return presenter == null || presenter.isEmpty();
    }

    private void refreshIssueList() {
        IssueListPresenter presenter = getPresenter();
        if (presenter != null) {
            presenter.refresh();
        }
    }

    private void setViewsListeners() {
        swipeRefreshLayout.setOnRefreshListener(this::refreshIssueList);
        issueListRecyclerView.addOnScrollListener(new IssueListPaginationListener(this, layoutManager));
    }

    private void showGhostModeIfNecessary() {
        if (getPresenter().getNextPageNum() == INITIAL_NEXT_PAGE_RECYCLER) {
            issueListRecyclerView.showShimmerAdapter();
        }
    }

    /**
     * The snack bar stays until it is dismissed. Its retry action asks for the next page again.
     */
    private void showSnackBar(String errorMessage) {
        Snackbar snackBar = UiUtils.getSnackBar(findViewById(android.R.id.content),
                errorMessage,
                Snackbar.LENGTH_INDEFINITE);
        snackBar.setAction(getString(R.string.retry), v -> getNextIssueList());
        snackBar.show();
    }

    /**
     * Expects the adapter to exist already, from showData or a restore. It swaps in the whole
     * list, then reports a change from positionStart over one more than the list size; for
     * example, 20 items from position 10 gives a range of 21.
     */
    @Override
    public void addData(List<Issue2> dataList, int positionStart) {
        adapter.setDataSet(dataList);
        adapter.notifyItemRangeChanged(positionStart, dataList.size() + 1);
        hideGhostModeIfNecessary();
    }

    protected IssueActivitiesComponent getComponent() {
        return issueComponent;
    }

    protected int getIndexOf(Issue2 magazine) {
        return adapter.getIndexOf(magazine);
    }

    /**
     * Shared by scrolling, retry and the error views. It does nothing when no presenter is bound
     * or a load is in progress.
     */
    protected void getNextIssueList() {
        IssueListPresenter presenter = getPresenter();
        if (presenter != null && !isLoading) {
            presenter.getNextPageIssueList();
        }
    }

    /**
     * Resets every loading indicator: the refresh spinner, the adapter's footer if the adapter
     * exists, and the shimmer on a first-page load.
     */
    @Override
    public void hideLoading() {
        isLoading = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.setLoading(false);
        }
        hideGhostModeIfNecessary();
    }

    /**
     * Builds the component with this activity as the view of the presenter module. Subclasses
     * inject themselves from it through getComponent, and until they do, getPresenter has nothing
     * to return.
     */
    @Override
    public void initializeInjector() {
        issueComponent = IssueListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .issueModule(new PresenterModule(this))
                .build();
    }

    /**
     * Needs injection to be done first, because getPresenter is used here without a null check.
     */
    protected void initializePresenter() {
        getPresenter()
                .setIssueListIdentifier(getIntent().getStringExtra(EXTRA_ISSUE_LIST_IDENTIFIER));
    }

    /**
     * Navigation always uses a fixed source-screen string, while trackClick gets the screen passed
     * in by the adapter.
     */
    @Override
    public void onClickIssueItem(View view, Issue2 issue, String screen, int position) {
        getPresenter().navigateToIssueDetail(view,
                issue,
                getString(R.string.an_value_open_issue_profile_source_screen_compact_list));
        trackClick(issue, screen, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: injection comes first so the presenter exists, and the views are found
        // before the toolbar and the list code use them.
        initializeInjector();
        getViews();
        initializeToolbar();
        initializePresenter();

        // After recreation a saved, non-empty list and its page are restored rather than fetched
        // again.
        if (savedInstanceState != null
                && savedInstanceState.<Parcelable>getParcelableArrayList(EXTRA_ISSUE_LIST) != null
                && !savedInstanceState.<Parcelable>getParcelableArrayList(EXTRA_ISSUE_LIST).isEmpty()) {
            restoreSavedState(savedInstanceState);
        } else {
            getNextIssueList();
        }
    }

    /**
     * With an empty list, the full-screen error view offers a retry. Otherwise the loaded items
     * stay visible and a snack bar offers the retry.
     */
    @Override
    public void onNetworkError() {
        if (isListEmpty()) {
            showNetworkErrorView(viewStubErrorView, view -> getNextIssueList());
        } else {
            showSnackBar(getString(com.zendesk.sdk.R.string.network_activity_no_connectivity));
        }
    }

    /**
     * Screen tracking runs on every resume, not only on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        trackScreen();
    }

    /**
     * Saves the next page and the loaded items that onCreate restores. Nothing is saved without a
     * presenter, and the list is stored only when it is non-null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        IssueListPresenter presenter = getPresenter();

        if (presenter != null) {
            outState.putInt(EXTRA_ISSUE_LIST_PAGE, presenter.getNextPageNum());

            List<Issue2> dataList = presenter.getDataList();

            if (dataList != null) {
                outState.putParcelableArrayList(EXTRA_ISSUE_LIST, (ArrayList<? extends Parcelable>) dataList);
            }
        }
    }

    /**
     * Splits the same way as onNetworkError, using the unexpected-error view and message.
     */
    @Override
    public void onUnexpectedError() {
        if (isListEmpty()) {
            showUnexpectedErrorView(viewStubErrorView, view -> getNextIssueList());
        } else {
            showSnackBar(getString(R.string.unexpected_error));
        }
    }

    /**
     * Gives the presenter the saved list before initializeList draws it, then restores the page
     * number. If the page key is missing, it reads as 0.
     */
    protected void restoreSavedState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ArrayList<Issue2> dataList = savedInstanceState.
                    getParcelableArrayList(EXTRA_ISSUE_LIST);
            IssueListPresenter presenter = getPresenter();
            presenter.setDataList(dataList);
            initializeList(dataList);
            presenter.setNextPageNum(savedInstanceState.getInt(EXTRA_ISSUE_LIST_PAGE));
        }
    }

    /**
     * Hides any error view, builds the list on the first data or swaps the data set, then redraws
     * every item.
     */
    @Override
    public void showData(List<Issue2> dataList) {
        viewStubErrorView.setVisibility(View.GONE);

        if (adapter == null) {
            initializeList(dataList);
        } else {
            adapter.setDataSet(dataList);
        }

        adapter.notifyDataSetChanged();
        hideGhostModeIfNecessary();
    }

    @Override
    public void showLoading() {
        showRefreshLoading();
    }

    /**
     * Sets the loading flag and turns on the adapter's footer if the list exists. The shimmer is
     * left alone.
     */
    @Override
    public void showPaginationLoading() {
        isLoading = true;
        if (adapter != null) {
            adapter.setLoading(true);
        }
    }

    /**
     * showLoading also comes here. The shimmer appears only on a first-page load.
     */
    @Override
    public void showRefreshLoading() {
        isLoading = true;
        showGhostModeIfNecessary();
    }

    /**
     * Subclasses supply the presenter, and several callers here allow for it still being null.
     */
    @Override
    public abstract IssueListPresenter getPresenter();

    public abstract void trackClick(Issue2 issue, String screen, int position);

    public abstract void trackScreen(String... args);
}
