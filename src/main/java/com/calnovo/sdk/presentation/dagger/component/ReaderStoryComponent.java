package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;

/**
 * Component of a story page, on top of the SDK's application component.
 */
@PerFragment
public interface ReaderStoryComponent {

    /**
     * Returns the concrete presenter class, while other components return a contract interface.
     */
    StoryViewPresenter readerStoryPresenter();

    /**
     * Fills the fragment's injected fields.
     */
    void inject(StoryViewFragment fragment);
}
