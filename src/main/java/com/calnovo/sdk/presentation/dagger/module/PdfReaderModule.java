/*
 * Supplies the PDF reader's objects for one activity scope. The View and IssueInformation given to
 * the constructor are kept in fields: the view is handed back as is, and the issue information is
 * passed into both the interactor and the presenter built here. The interactors are built from the
 * repositories passed in, and the presenter combines the view, both interactors and the remaining
 * services. Each provide method that builds an object creates a new one on every call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractorImpl;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractorImpl;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.PdfReaderPresenter;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

/**
 * Provider for PDF Reader
 */
public class PdfReaderModule {

    /**
     * Set once at construction and returned unchanged by providePdfReaderView; nothing in this
     * class reassigns it.
     */
    private PdfReaderContract.View pdfReaderView;
    /**
     * Shared by the interactor and the presenter this module builds, so both work from the same
     * issue information.
     */
    private IssueInformation issueInformation;

    /**
     * Neither argument is checked here; a null view only fails later, when the view factory's
     * checkNotNull rejects what providePdfReaderView returns.
     */
    public PdfReaderModule(PdfReaderContract.View pdfReaderView, IssueInformation issueInformation) {
        this.pdfReaderView = pdfReaderView;
        this.issueInformation = issueInformation;
    }

    @PerActivity
    PdfReaderContract.View providePdfReaderView() {
        return pdfReaderView;
    }

    @PerActivity
    PdfReaderInteractor providePdfReaderInteractor(DatabaseRepository databaseRepository,
                                                   FileSystemRepository fileSystemRepository,
                                                   UserRepository userRepository,
                                                   ConfigurationRepository configurationRepository) {
        // The issue information goes in third, between the file system and user repositories,
        // matching the PdfReaderInteractorImpl constructor's parameter order.
        return new PdfReaderInteractorImpl(databaseRepository, fileSystemRepository, issueInformation,
                userRepository, configurationRepository);
    }

    @PerActivity
    ReaderCustomizationInteractor providesReaderCustomizationInteractor(UserRepository userRepository) {
        // Needs only the user repository, and a new instance is created on each call.
        return new ReaderCustomizationInteractorImpl(userRepository);
    }

    /**
     * The pdfReaderView parameter shadows the field of the same name, so the presenter receives
     * the view the caller passes in, not necessarily the stored one.
     */
    @PerActivity
    PdfReaderContract.ViewActions providePdfReaderPresenter(PdfReaderContract.View pdfReaderView,
                                                            PdfReaderInteractor pdfReaderInteractor,
                                                            BookmarkInteractor bookmarkInteractor,
                                                            ReaderCustomizationInteractor readerCustomizationInteractor,
                                                            SdkNavigator sdkNavigator,
                                                            CalnovoProEngine engine,
                                                            CalnovoProMigration migration,
                                                            UserRepository userRepository,
                                                            CalnovoAnalyticsRepository calnovoAnalyticsRepository,
                                                            ReaderCoroutineDispatchers coroutineDispatchers) {
        // issueInformation comes from the module's field rather than a parameter and goes first in
        // the constructor call.
        return new PdfReaderPresenter(issueInformation, pdfReaderView, pdfReaderInteractor,
                bookmarkInteractor, readerCustomizationInteractor, sdkNavigator, engine, migration,
                userRepository, calnovoAnalyticsRepository, coroutineDispatchers);
    }
}
