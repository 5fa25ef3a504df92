/*
 * Renders a storefront of mixed sections, with each section as one row of an outer RecyclerView.
 * getItemViewType maps each element's class to a view type constant, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder casts both the holder and the element back to
 * that type. It then calls a setup method that gives the section its title, click listeners and
 * data. Issue, publication and story sections are handed to titled inner recycler views, while
 * banner lists feed a BannerPagerAdapter that is built once per pager and refilled on later binds.
 */
package app.storefront.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.issue.model.AbstractParcelable;
import app.issue.model.BannerBase;
import app.issue.model.BannerList;
import app.issue.model.IssueHolder;
import app.issue.model.IssueList;
import app.issue.model.StoryHolder;

import com.audiencemedia.app483.R;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.BannerViewHolder;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.StorefrontIssueListViewHolder;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.StorefrontPublicationListViewHolder;
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.StorefrontStoryListViewHolder;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.BaseTitledRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StorefrontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        BaseTitledRecyclerView.OnViewAllClickedListener {

    /**
     * View type constants returned by getItemViewType and switched on in both onCreateViewHolder
     * and onBindViewHolder; each value must stay distinct.
     */
    private static final int ISSUE_LIST = 0;
    private static final int STORY_LIST = 1;
    private static final int BANNER = 2;
    private static final int PUBLICATION_LIST = 3;

    /**
     * Holds elements of mixed AbstractParcelable subclasses; each element's class decides its row
     * type.
     */
    private List<AbstractParcelable> mDataset;
    private Context mContext;

    /**
     * Listeners passed down to the inner section views and the banner pager on every bind.
     */
    private StoryListAdapter.OnStoryItemClickListener onStoryClickedListener;
    private BaseTitledRecyclerView.OnViewAllClickedListener onViewAllClickedListener;
    private IssueListAdapter.OnClickIssueItemListener onIssueClickedListener;
    private BannerPagerAdapter.OnBannerClickedListener onBannerClickedListener;

    /**
     * pagerDataset is the same list instance that pagerAdapter holds, so clearing and refilling it
     * changes the pager's pages.
     */
    private BannerPagerAdapter pagerAdapter;
    private List<BannerBase> pagerDataset;

    public StorefrontAdapter(
            Context context,
            List<AbstractParcelable> storefrontList,
            StoryListAdapter.OnStoryItemClickListener onStoryClickedListener,
            BaseTitledRecyclerView.OnViewAllClickedListener onViewAllClickedListener,
            IssueListAdapter.OnClickIssueItemListener onIssueClickedListener,
            BannerPagerAdapter.OnBannerClickedListener onBannerClickedListener
    ) {

        mDataset = storefrontList;
        mContext = context;
        this.onStoryClickedListener = onStoryClickedListener;
        this.onViewAllClickedListener = onViewAllClickedListener;
        this.onIssueClickedListener = onIssueClickedListener;
        this.onBannerClickedListener = onBannerClickedListener;
    }

    private void initBannerPager(BannerViewHolder bannerViewHolder) {

        // Reached only when the pager has no adapter yet (see setupBanners).
        pagerDataset = new ArrayList<>();

        pagerAdapter = new BannerPagerAdapter(getContext(), pagerDataset, onBannerClickedListener);
        bannerViewHolder.getAutoScrollViewPager().setOffscreenPageLimit(0);
        bannerViewHolder.getAutoScrollViewPager().setAdapter(pagerAdapter);
    }

    private void setupBanners(BannerViewHolder bannerViewHolder, BannerList banners) {

        // The pager's adapter marks first-time setup: a freshly created holder has none, so
        // initBannerPager runs for it once.
        if (bannerViewHolder.getAutoScrollViewPager().getAdapter() == null)
            initBannerPager(bannerViewHolder);

        // Contents are replaced in place rather than swapping adapters: clear, add the
        // BannerList's banners, notify, then jump to page 0 without animation, so a rebound row
        // starts from its first banner.
        pagerDataset.clear();
        pagerDataset.addAll(banners.getBanners());
        pagerAdapter.notifyDataSetChanged();
        bannerViewHolder.getAutoScrollViewPager().setCurrentItem(0, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each case must build the holder class that onBindViewHolder casts to for the same
        // constant.
        switch (viewType) {

            case ISSUE_LIST:
                return new StorefrontIssueListViewHolder(LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.storefront_issue_list_view_holder, parent, false));
            case STORY_LIST:
                return new StorefrontStoryListViewHolder(LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.storefront_story_list_view_holder, parent, false));
            case BANNER:
                return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate
                        (R.layout.storefront_banner_view_holder, parent, false));
            case PUBLICATION_LIST:
                return new StorefrontPublicationListViewHolder(
                        LayoutInflater.from(parent.getContext()).
                                inflate(R.layout.storefront_publication_list_view_holder,
                                        parent, false));
        }

        return null;
    }

    private void setupIssuesList(StorefrontIssueListViewHolder
                                         StorefrontIssueListViewHolder,
                                 IssueList issueItem) {

        // Title, listeners and data are all set on every bind, because recycled holders may still
        // carry another section's values.
        StorefrontIssueListViewHolder.titledIssueRecyclerView.setTitle(issueItem.getName());
        StorefrontIssueListViewHolder.titledIssueRecyclerView.setOnIssueClickListener
                (onIssueClickedListener);
        StorefrontIssueListViewHolder.titledIssueRecyclerView.setOnViewAllClickedListener(onViewAllClickedListener);
        StorefrontIssueListViewHolder.titledIssueRecyclerView.updateDataset(issueItem);
    }

    private void setupPublicationsList(StorefrontPublicationListViewHolder
                                               StorefrontIssueListViewHolder,
                                       IssueHolder issueHolder) {

        // Publication sections reuse the issue click listener; the IssueHolder goes to the
        // publication view's updateDataset.
        StorefrontIssueListViewHolder.titledPublicationRecyclerView.setTitle(issueHolder.getName());
        StorefrontIssueListViewHolder.titledPublicationRecyclerView.setOnIssueClickListener(onIssueClickedListener);
        StorefrontIssueListViewHolder.titledPublicationRecyclerView.setOnViewAllClickedListener(onViewAllClickedListener);
        StorefrontIssueListViewHolder.titledPublicationRecyclerView.updateDataset(issueHolder);
    }

    private void setupStoriesList(
            StorefrontStoryListViewHolder StorefrontStoryListViewHolder,
            StoryHolder storyItem
    ) {

        // Story sections get the story click listener instead of the issue listener.
        StorefrontStoryListViewHolder.titledStoryRecyclerView.setTitle(storyItem.getName());
        StorefrontStoryListViewHolder.titledStoryRecyclerView.setOnStoryClickListener
                (onStoryClickedListener);
        StorefrontStoryListViewHolder.titledStoryRecyclerView.setOnViewAllClickedListener(onViewAllClickedListener);
        StorefrontStoryListViewHolder.titledStoryRecyclerView.updateDataset(storyItem);
    }

    /**
     * Also supplies the Context that initBannerPager hands to BannerPagerAdapter.
     */
    public Context getContext() {

        return mContext;
    }

    @Override
    public int getItemCount() {

        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {

        AbstractParcelable object = mDataset.get(position);
        // Checks run in this order, so if a class matched more than one test it would take the
        // first; for example, an object that were both IssueList and IssueHolder would map to
        // ISSUE_LIST.
        if (object instanceof IssueList) return ISSUE_LIST;
        if (object instanceof StoryHolder) return STORY_LIST;
        if (object instanceof BannerList) return BANNER;
        if (object instanceof IssueHolder) return PUBLICATION_LIST;

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the element. RecyclerView hands in a holder created for the
        // type reported for this position, which keeps each cast below in step with
        // onCreateViewHolder.
        int elementType = getItemViewType(position);

        switch (elementType) {

            case ISSUE_LIST:
                StorefrontIssueListViewHolder storefrontIssueListViewHolder = (StorefrontIssueListViewHolder) holder;
                IssueList issueItem = (IssueList) mDataset.get(position);
                setupIssuesList(storefrontIssueListViewHolder, issueItem);
                break;
            case STORY_LIST:
                StorefrontStoryListViewHolder storefrontStoryListViewHolder = (StorefrontStoryListViewHolder) holder;
                StoryHolder storyItem = (StoryHolder) mDataset.get(position);
                setupStoriesList(storefrontStoryListViewHolder, storyItem);
                break;
            case BANNER:
                BannerViewHolder banner = (BannerViewHolder) holder;
                BannerList bannerList = (BannerList) mDataset.get(position);
                setupBanners(banner, bannerList);
                break;
            case PUBLICATION_LIST:
                StorefrontPublicationListViewHolder storefrontPublicationListViewHolder = (StorefrontPublicationListViewHolder) holder;
                IssueHolder issueHolder = (IssueHolder) mDataset.get(position);
                setupPublicationsList(storefrontPublicationListViewHolder, issueHolder);
                break;
        }
    }

    @Override
    public void onViewAllClicked(
            String originType,
            String type,
            String code,
            int position) {
    }
}
