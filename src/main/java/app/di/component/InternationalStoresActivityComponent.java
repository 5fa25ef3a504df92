/*
 * Declares an interface whose single inject method receives an InternationalStoresActivity
 * instance.
 */
package app.di.component;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivity;

public interface InternationalStoresActivityComponent {

  void inject(InternationalStoresActivity internationalStoresActivity);
}
