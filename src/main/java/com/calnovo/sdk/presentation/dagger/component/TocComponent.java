package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.TocContract;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

/**
 * Component of the table of contents drawer, on top of the SDK's application component.
 */
@PerActivity
public interface TocComponent {

    /**
     * Gives the drawer's presenter through its contract.
     */
    TocContract.ViewActions tocPresenter();

    /**
     * Injects a view, not an activity. The TocLayout must get this component before it reads its
     * fields.
     */
    void inject(TocLayout tocLayout);
}
