package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;

/**
 * Component of a story ad page, on top of the SDK's application component.
 */
@PerFragment
public interface ReaderStoryAdComponent {

    /**
     * Gives the ad page's presenter through its contract.
     */
    StoryAdViewContract.ViewActions readerStoryAdPresenter();

    /**
     * Fills the fragment's injected fields. Call this before reading them.
     */
    void inject(StoryAdViewFragment fragment);
}
