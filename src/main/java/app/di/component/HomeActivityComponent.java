/*
 * Declares an interface with one inject method for a HomeActivity.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;

public interface HomeActivityComponent {
    void inject(HomeActivity homeActivity);
}
