/*
 * Holds the per-screen inputs of the HTML reader, namely the view, the issue information and the
 * story id, and combines them with shared repositories into objects for injection. The interactor
 * is built from database, user and configuration repositories. The presenter receives that
 * interactor together with the stored issue information and story id, which reach it only through
 * this module's fields. The thank-you-page flag is read from the CalnovoPro SDK preferences each
 * time its method is called. Each provide method is marked @PerActivity.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoPro;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractorImpl;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.HtmlReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import javax.inject.Named;

/**
 * Provides the view, interactor and presenter of the HTML reader screen.
 */
public class HtmlReaderModule {
    /**
     * Returned as-is by provideHtmlReaderView. The presenter method takes its view as a parameter
     * instead of reading this field.
     */
    private HtmlReaderContract.View htmlReaderView;
    private IssueInformation issueInformation;
    /**
     * Passed unchanged into the presenter; the module applies no range or validity check.
     */
    private int storyId;

    public HtmlReaderModule(HtmlReaderContract.View htmlReaderView, IssueInformation issueInformation, int storyId) {
        this.htmlReaderView = htmlReaderView;
        this.issueInformation = issueInformation;
        this.storyId = storyId;
    }

    @PerActivity
    @Named("hasThankYouPage")
    boolean provideHasThankYouPage() {
        // Reads through the CalnovoPro singleton at the moment of the call, not when the module is
        // constructed.
        return CalnovoPro.INSTANCE.sdk().getPreferences().hasThankYouPage();
    }

    @PerActivity
    HtmlReaderInteractor provideHtmlReaderInteractor(DatabaseRepository databaseRepository, UserRepository userRepository,
                                                     ConfigurationRepository configurationRepository) {
        return new HtmlReaderInteractorImpl(databaseRepository, userRepository, configurationRepository);
    }

    /**
     * The htmlReaderView parameter shadows the field of the same name, so the view comes from the
     * injected value, while issueInformation and storyId come from the module's fields.
     */
    @PerActivity
    HtmlReaderContract.ViewActions provideHtmlReaderPresenter(HtmlReaderContract.View htmlReaderView, HtmlReaderInteractor htmlReaderInteractor,
                                                              BookmarkInteractor bookmarkInteractor, SdkNavigator sdkNavigator,
                                                              FileSystemRepository fileSystemRepository, @Named("hasThankYouPage") boolean hasThankYouPage,
                                                              CalnovoProEngine engine, CalnovoProMigration migration,
                                                              CalnovoAnalyticsRepository calnovoAnalyticsRepository,
                                                              UserRepository userRepository, ReaderCoroutineDispatchers coroutineDispatchers) {
        return new HtmlReaderPresenter(issueInformation, htmlReaderView, htmlReaderInteractor,
                bookmarkInteractor, sdkNavigator, engine, migration, hasThankYouPage, storyId, calnovoAnalyticsRepository,
                fileSystemRepository, userRepository, coroutineDispatchers);
    }

    @PerActivity
    HtmlReaderContract.View provideHtmlReaderView() {
        return htmlReaderView;
    }
}
