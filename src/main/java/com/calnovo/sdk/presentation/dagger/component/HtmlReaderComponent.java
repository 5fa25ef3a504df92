/*
 * Exposes the HTML reader presenter and an injection method for its activity, under the
 * PerActivity scope annotation shared with similar components.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;

@PerActivity
public interface HtmlReaderComponent {

    HtmlReaderContract.ViewActions htmlReaderPresenter();

    void inject(HtmlReaderActivity htmlReaderActivity);
}
