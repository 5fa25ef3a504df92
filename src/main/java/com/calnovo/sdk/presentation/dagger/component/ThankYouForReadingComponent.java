package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;
import com.calnovo.sdk.presentation.reader.view.fragment.ThankYouForReadingFragment;

/**
 * Component of the thank-you-for-reading page, on top of the SDK's application component.
 */
@PerFragment
public interface ThankYouForReadingComponent {

    /**
     * Gives the page's presenter through its ViewActions contract.
     */
    ThankYouForReadingContract.ViewActions presenter();

    /**
     * Fills the fragment's injected fields before any of them are used.
     */
    void inject(ThankYouForReadingFragment fragment);
}
