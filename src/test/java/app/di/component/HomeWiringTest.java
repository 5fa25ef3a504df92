package app.di.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.home.featured.presenter.FeaturedArticlePresenter;
import app.library.presenter.MyLibraryPresenter;
import app.search.presenters.SearchEntryPresenter;
import app.storefront.inject.SearchFragment;
import app.storefront.presenter.StorefrontPresenter;

import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.MyLibraryFragment;
import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.HostedCalnovoApplication;

/**
 * The home screen's components hand each screen the real presenter: home, the Shop tab, my library
 * and search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedCalnovoApplication.class)
public class HomeWiringTest {

    @Test
    public void homeAndItsTabsGetTheirPresenters() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab fragments are
        // attached before they are inspected.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.presenter instanceof FeaturedArticlePresenter);
        int tabs = 0;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StorefrontFragment) {
                // This tab's presenter field is read by reflection; the other two tabs' fields are
                // read directly.
                java.lang.reflect.Field presenter = StorefrontFragment.class.getDeclaredField("presenter");
                presenter.setAccessible(true);
                assertTrue(presenter.get(fragment) instanceof StorefrontPresenter);
                tabs++;
            } else if (fragment instanceof MyLibraryFragment) {
                assertTrue(((MyLibraryFragment) fragment).presenter instanceof MyLibraryPresenter);
                tabs++;
            } else if (fragment instanceof SearchFragment) {
                assertTrue(((SearchFragment) fragment).presenter instanceof SearchEntryPresenter);
                tabs++;
            }
        }
        // Each of the three tabs must be attached once; a missing tab or a duplicate changes this
        // count.
        assertEquals(3, tabs);
    }
}
