/*
 * ViewPager adapter over a caller-supplied list of SearchResultsFragment pages; count, titles and
 * items all read that list by position, and getItem hands back the existing fragment instead of
 * building a new one.
 */
package app.storefront.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.search.ui.SearchResultsFragment;

import java.util.List;

public class IssuePagerAdapter extends FragmentPagerAdapter {


    List<SearchResultsFragment> fragmentList;

    public IssuePagerAdapter(FragmentManager fm, List<SearchResultsFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentList.get(position).getFragmentTitle();
    }

    @Override
    public SearchResultsFragment getItem(int position) {
        return fragmentList.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on data change
        return -2;
    }
}
