/*
 * Supplies banner pages to an InfinitePagerAdapter. size reports the list length, and getItem
 * inflates one page, loads one of the banner's image URLs with Glide and wires a click to the
 * optional listener. The list is kept as the same instance the caller passed in. A caller such as
 * StorefrontAdapter can therefore edit that list and then call notifyDataSetChanged.
 */
package app.storefront.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.issue.model.BannerBase;

import com.audiencemedia.app483.R;
import com.bumptech.glide.Glide;
import com.calnovo.baseapplication.common.presentation.storefront.view.custom.InfinitePagerAdapter;
import com.calnovo.sdk.presentation.common.util.UIUtils;

import java.util.List;

public class BannerPagerAdapter extends InfinitePagerAdapter {

    private Context context;
    private List<BannerBase> mDataset;
    private final OnBannerClickedListener mListener;

    public BannerPagerAdapter(
            Context context,
            List<BannerBase> bannerList,
            OnBannerClickedListener listener
    ) {

        this.context = context;
        mDataset = bannerList;
        this.mListener = listener;
    }

    @Override
    public View getItem(ViewGroup parent, int position) {

        // Inflated with a null parent, so no layout params from a parent are applied to the root.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .storefront_banner_pager_item, null);

        ImageView bannerImage = (ImageView) root.findViewById(R.id.banner_image);

        BannerBase bannerBase = mDataset.get(position);

        // On tablets the image depends on orientation, choosing between the tablet landscape and
        // portrait URLs. Phones load getImageMobile() in either orientation; for example, a phone
        // in landscape still gets the mobile image.
        boolean isTablet = context.getResources().getBoolean(com.calnovo.sdk.R.bool.is_tablet);

        String landscapeUrl = isTablet ? bannerBase.getImageTabletLandscape() : bannerBase.getImageMobile();
        String portraitUrl = isTablet ? bannerBase.getImageTabletPortrait() : bannerBase.getImageMobile();

        Glide.with(context)
                .load(!UIUtils.isLandscape(parent.getContext()) ?
                        portraitUrl : landscapeUrl)
                .into(bannerImage);

        root.setOnClickListener((v) -> {

            // The listener may be null; in that case clicks are ignored.
            if (mListener != null) mListener.onBannerClickedListener(bannerBase);
        });

        return root;
    }

    @Override
    public int size() {

        return mDataset.size();
    }

    public interface OnBannerClickedListener {

        void onBannerClickedListener(BannerBase bannerBase);
    }
}
