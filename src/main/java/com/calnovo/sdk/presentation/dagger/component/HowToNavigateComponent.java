package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity;

/**
 * Component of the how-to-navigate screen, on top of the SDK's application component.
 */
@PerActivity
public interface HowToNavigateComponent {

    /**
     * Fills the activity's injected fields. Call this before reading any of them.
     */
    void inject(HowToNavigateActivity activity);
}
