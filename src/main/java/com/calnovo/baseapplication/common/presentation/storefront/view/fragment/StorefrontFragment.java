/*
 * Storefront screen that lists mixed storefront items in a ShimmerRecyclerView under a
 * pull-to-refresh layout, acting as the view side of StorefrontActions. onCreateView binds the
 * views with ButterKnife. onActivityCreated injects the presenter, builds the adapter over a
 * shared list, shows a shimmer placeholder and asks the presenter to load. The presenter answers
 * through loadStorefrontLists or one of the error callbacks, each of which clears the loading
 * state. Clicks on issues, stories, banners and view-all arrive from the adapter and are forwarded
 * to the presenter; card and banner clicks are also recorded as analytics clicks.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import app.analytics.Analytics;
import app.issue.model.AbstractParcelable;
import app.issue.model.ActionBanner;
import app.issue.model.ActionLinkBanner;
import app.issue.model.BannerBase;
import app.issue.model.CampaignBanner;
import app.issue.model.DeepLinkBannerEntity;
import app.issue.model.ExternalLinkBanner;
import app.issue.model.KeyedBanner;
import app.issue.model.Story;
import app.navigation.injection.ScreenTracker;
import app.di.component.ApplicationComponent;
import app.di.component.StorefrontComponent;
import app.di.factory.FragmentModule;
import app.di.factory.StorefrontModule;
import app.purchase.model.Issue2;
import app.storefront.view.StorefrontActions;
import app.storefront.view.StorefrontView;
import app.storefront.view.adapter.BannerPagerAdapter;
import app.storefront.view.adapter.IssueListAdapter;
import app.storefront.view.adapter.StorefrontAdapter;
import app.storefront.view.adapter.StoryListAdapter;
import app.ui.snackbar.SnackbarBaseFragment;

import com.audiencemedia.app483.R;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.calnovo.baseapplication.common.presentation.common.view.dialog.ProgressDialog;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StorefrontFragment extends SnackbarBaseFragment implements StorefrontView,
        IssueListAdapter.OnClickIssueItemListener,
        StoryListAdapter.OnStoryItemClickListener,
        BannerPagerAdapter.OnBannerClickedListener,
        BaseTitledRecyclerView.OnViewAllClickedListener,
        DialogInterface.OnCancelListener,
        ScreenTracker {

    /**
     * Bundle key for the dataset saved in onSaveInstanceState.
     */
    private static final String RECYCLERS_DATASET = "recyclers_dataset";

    private static final String TAG = StorefrontFragment.class.getSimpleName();

    @Inject
    StorefrontActions presenter;

    SwipeRefreshLayout swipeRefreshLayout;
    ViewStub viewStubErrorView;
    ShimmerRecyclerView recyclerView;

    private ProgressDialog progressDialog;

    private StorefrontAdapter adapter;

    /**
     * Backing list passed to StorefrontAdapter. It is refilled in place by loadStorefrontLists and
     * saved as a whole in onSaveInstanceState.
     */
    private List<AbstractParcelable> dataset;

    private void handleError(String message) {
        hideLoading();
        // No child views means nothing is on screen, so the full error view with a retry is shown.
        // Otherwise the existing content stays and a snackbar offers the retry. Either retry
        // reloads the whole storefront.
        if (recyclerView.getChildCount() == 0) {
            showUnexpectedErrorView(viewStubErrorView, v -> presenter.loadStorefront());
        } else {
            showSnackbar(message, getString(R.string.retry), v -> presenter.loadStorefront(), true);
        }
    }

    private void initRecyclerView() {
        dataset = new ArrayList<>();
        // The fragment implements the four click-listener interfaces the adapter needs, so it is
        // passed for each of them.
        adapter = new StorefrontAdapter(getContext(), dataset, this, this, this, this);
        recyclerView.setAdapter(adapter);
    }

    private void initSwipeToRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);
        // A swipe goes through the presenter's refresh path; the spinner is turned off in
        // hideLoading.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.onSwipedToRefresh());
    }

    public static StorefrontFragment newInstance() {
        return new StorefrontFragment();
    }

    private void onPreDraw() {
        // Clears the shimmer, spinner and error view before fresh lists are shown.
        hideLoading();
        hideErrorView();
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setupComponent() {
        // Fills the @Inject presenter field. It must run before any presenter call, which is why
        // onActivityCreated does it first.
        StorefrontComponent.builder()
                .applicationComponent(getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .storefrontModule(new StorefrontModule(this))
                .build()
                .inject(this);
    }

    private void trackClickStorefrontCard(String listId,
                                          String publicationId,
                                          String issueId,
                                          String articleId,
                                          int clickedCardPosition,
                                          String clickedCardType,
                                          String clickedListName) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(getString(R.string.an_param_publication_id), publicationId);
        paramMap.put(getString(com.calnovo.sdk.R.string.an_param_list_id), listId);
        paramMap.put(getString(R.string.an_param_issue_id), issueId);
        // Only a null articleId leaves this key out. Issue clicks pass an empty string, so the key
        // is still sent for them, while story clicks send the story id.
        if (articleId != null) {
            paramMap.put(getString(R.string.an_param_article_id), articleId);
        }
        // The position is turned into a string because every analytics parameter here is a String.
        paramMap.put(getString(R.string.an_param_clicked_card_position), String.valueOf(clickedCardPosition));
        paramMap.put(getString(R.string.an_param_clicked_list_name), clickedListName);
        paramMap.put(getString(R.string.an_param_clicked_card_type), clickedCardType);
        paramMap.put(getString(R.string.an_param_source_screen), getString(R.string.an_storefront));
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_storefront_card), paramMap);
    }

    @Override
    protected ApplicationComponent getApplicationComponent() {
        // Needs the fragment attached to an activity whose application is the app's own
        // application class; otherwise the call or the cast fails.
        return ((CalnovoApplication) getActivity().getApplication()).getApplicationComponent();
    }

    public StorefrontActions getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideBlockingProgress() {
        // Does nothing when no dialog was ever created or the dialog is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        recyclerView.hideShimmerAdapter();
        // The refresh spinner is stopped only if a swipe started it, so this method also serves
        // the first load and the error paths.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadStorefrontLists(List<? extends AbstractParcelable> storefrontList) {
        onPreDraw();
        // The adapter's list keeps its identity; only its contents are replaced before a full
        // redraw.
        dataset.clear();
        dataset.addAll(storefrontList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: injection comes first because the next steps and the load use the
        // presenter. The adapter and list must exist before the presenter can deliver lists.
        setupComponent();
        initRecyclerView();
        initSwipeToRefresh();
        // The shimmer placeholder stays until loadStorefrontLists or an error callback calls
        // hideLoading.
        showLoading();
        presenter.loadStorefront();
    }

    @Override
    public void onBannerClickedListener(BannerBase bannerBase) {
        // Navigation is handed to the presenter before the click is recorded.
        presenter.onClickBannerItem(bannerBase);

        Map<String, String> paramMap = new HashMap<>();
        // The banner id is recorded for every banner type.
        paramMap.put(getString(com.calnovo.sdk.R.string.an_param_banner_id), String.valueOf(bannerBase.getId()));

        // The type checks are separate ifs, so a banner matching several of them keeps the last
        // match's values for each shared key.
        if (bannerBase instanceof ActionBanner) {
            paramMap.put(getString(R.string.an_param_banner_type), getString(R.string.an_param_banner_type1));
            paramMap.put(getString(R.string.an_param_banner_dest_screen), ((ActionBanner) bannerBase).getTargetResource());
            paramMap.put(getString(R.string.an_param_banner_campaign_id), ((ActionBanner) bannerBase).getActionId());
        }
        if (bannerBase instanceof ActionLinkBanner) {
            paramMap.put(getString(R.string.an_param_banner_type), getString(R.string.an_param_banner_type3));
            paramMap.put(getString(R.string.an_param_banner_dest_screen), ((ActionLinkBanner) bannerBase).getTargetResource());
            paramMap.put(getString(R.string.an_param_banner_campaign_id), ((ActionLinkBanner) bannerBase).getActionId());
        }
        if (bannerBase instanceof CampaignBanner) {
        }
        if (bannerBase instanceof ExternalLinkBanner) {
            paramMap.put(getString(R.string.an_param_banner_type), getString(R.string.an_param_banner_type4));
            paramMap.put(getString(R.string.an_param_banner_dest_screen), ((ExternalLinkBanner) bannerBase).getTargetResource());
            paramMap.put(getString(R.string.an_param_banner_campaign_id), ((ExternalLinkBanner) bannerBase).getOpenExternalUrl());
        }
        // Keyed banners record only a destination screen, with no banner type or campaign id.
        if (bannerBase instanceof KeyedBanner) {
            paramMap.put(getString(R.string.an_param_banner_dest_screen), getString(R.string.an_screen_product_page));
        }
        if (bannerBase instanceof DeepLinkBannerEntity) {
            paramMap.put(getString(R.string.an_param_banner_type), getString(R.string.an_param_banner_type5));
            paramMap.put(getString(R.string.an_param_banner_dest_screen), ((DeepLinkBannerEntity) bannerBase).getDestScreen());
            paramMap.put(getString(R.string.an_param_banner_campaign_id), ((DeepLinkBannerEntity) bannerBase).getCampaignId());
        }
        Analytics.INSTANCE.trackClick(getString(R.string.an_click_banner_top), paramMap);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        getPresenter().onLoadingCancelled();
    }

    @Override
    public void onClickIssueItem(
            View imageView,
            Issue2 issue,
            String clickedListId,
            int clickedCarPosition,
            String clickedCardType,
            String clickedListName) {
        // The presenter gets the tapped image view and the issue, plus a source-screen label read
        // from resources.
        presenter.onClickIssueItem(imageView, issue,
                getString(R.string.an_value_open_issue_profile_source_screen_shop));
        trackClickStorefrontCard(
                clickedListId,
                String.valueOf(issue.getPublicationId()),
                String.valueOf(issue.getId()),
                "",
                clickedCarPosition,
                clickedCardType,
                clickedListName);
    }

    @Override
    public void onClickStoryItemListener(int storyPos,
                                         Story story, String clickedListId,
                                         String clickedCardType,
                                         String clickedListName) {
        presenter.onClickStoryItem(story);
        // Story clicks record the story id as the article id and storyPos as the card position.
        trackClickStorefrontCard(
                clickedListId,
                String.valueOf(story.getPublicationId()),
                String.valueOf(story.getIssueId()),
                String.valueOf(story.getId()),
                storyPos,
                clickedCardType,
                clickedListName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storefront, container, false);
        // Fills swipeRefreshLayout, viewStubErrorView and recyclerView through
        // StorefrontFragment_ViewBinding; they can be used from here on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onGetStoryError(Story story, String errorMessage, Throwable exception) {
        // Logs with the stack trace only when an exception was supplied; the two wrapper callbacks
        // below always pass null.
        if (exception != null) {
            Log.e(TAG, "Story request error", exception);
        } else {
            Log.e(TAG, "Story request error");
        }
        // A null context means the fragment is detached, where getString and the snackbar cannot
        // work, so nothing is shown. The retry repeats the click for the same story.
        if (getContext() != null) {
            hideLoading();
            showSnackbar(errorMessage, getString(R.string.retry), v -> presenter.onClickStoryItem(story), true);
        }
    }

    @Override
    public void onGetStoryNetworkError(Story payload) {
        // Sends a network failure down the shared story error path with the network message.
        onGetStoryError(payload, getString(R.string.network_error), null);
    }

    @Override
    public void onGetStoryUnexpectedError(Story payload) {
        onGetStoryError(payload, getString(R.string.unexpected_error), null);
    }

    @Override
    public void onNetworkError() {
        // Both storefront-level errors share handleError and differ only in the message.
        handleError(getString(R.string.network_error));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, not only on creation.
        trackScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The raw cast relies on dataset being the ArrayList created in initRecyclerView. Its
        // elements are parcelable, so the list fits in the bundle.
        outState.putParcelableArrayList(RECYCLERS_DATASET, (ArrayList) dataset);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUnexpectedError() {
        handleError(getString(R.string.unexpected_error));
    }

    @Override
    public void onViewAllClicked(String type,
                                 String listCode,
                                 String title,
                                 int viewTypeId) {
        // Forwards the list's type, code, title and view type id to the presenter unchanged.
        presenter.onViewAllClicked(type, listCode, title, viewTypeId);
    }

    @Override
    public void showBlockingProgress() {
        if (getActivity() != null) {
            // Created once on first use and reused after that; with no activity attached, nothing
            // is shown.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity(),
                        this,
                        0);
            }
            progressDialog.show();
        }
    }

    @Override
    public void showLoading() {
        recyclerView.showShimmerAdapter();
        // Hides any earlier error view so it does not cover the shimmer.
        hideErrorView();
    }

    @Override
    public void trackScreen(String... arg) {
        // The arguments are ignored; the screen is always reported under the same two resource
        // names.
        Analytics.INSTANCE.trackScreen(
                getString(R.string.an_shop),
                getString(R.string.an_storefront));
    }

}
