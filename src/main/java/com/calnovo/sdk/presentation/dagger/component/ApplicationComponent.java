/*
 * Declares the application-wide objects as accessor methods, which the other components in this
 * package read through their applicationComponent reference. The screen and service components
 * wrap selected accessors in small Provider classes and call them on demand. They check each
 * result for null, so an implementation must return non-null values from every accessor they use.
 * One members-injection method for SdkManager is also declared. Nothing here creates objects: the
 * implementing component decides lifetimes, and @Singleton marks the scope it holds.
 */
package com.calnovo.sdk.presentation.dagger.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.calnovo.sdk.SdkManager;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor;
import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Singleton;

@Singleton
public interface ApplicationComponent {

    Application app();

    UserRepository userRepository();

    ConnectivityRepository connectivityRepository();

    IssueRepository issueRepository();

    FeaturedArticleRepository featuredArticleRepository();

    BookmarkNetworkRepository bookmarkRepository();

    CalnovoAnalyticsRepository calnovoAnalyticsRepository();

    NotificationRepository notificationRepository();

    DatabaseRepository engineDatabaseRepository();

    FileSystemRepository fileSystemRepository();

    DownloadServiceInteractor downloadServiceInteractor();

    DownloaderInteractor downloaderInteractor();

    IssueDownloaderInteractor issueReaderInteractor();

    FeaturedArticleInteractor featuredArticleInteractor();

    BookmarkInteractor bookmarkInteractor();

    /**
     * The dependent components reach DownloaderListenerInteractor only by calling this method
     * name, so renaming it means updating each Provider wrapper that calls it.
     */
    DownloaderListenerInteractor downloaderListenerManager();

    RetrofitAdapter retrofitAdapter();

    FilesInteractor filesInteractor();

    SdkContentProvider sdkContentProvider();

    SharedPreferences sharedPreferences();

    DownloaderLauncher downloaderLauncher();

    /**
     * The return type is a plain String, so this is the only binding here keyed by String alone; a
     * second unqualified String accessor would collide with it.
     */
    String pdfTronKey();

    ReaderCoroutineDispatchers readerCoroutinesDispatchers();

    CalnovoApiConfiguration providesCalnovoApiConfiguration();

    DownloadIssueRequestFactory downloadIssueRequestFactory();

    ConfigurationRepository configurationRepository();

    CalnovoProMigration calnovoMigration();

    CalnovoProContent calnovoContent();

    CalnovoProReader calnovoReader();

    CalnovoProEngine calnovoEngine();

    CalnovoProPreferences calnovoPreferences();

    CalnovoProAuth calnovoAuth();

    /**
     * A members-injection method: the void return means it fills the fields of an SdkManager that
     * already exists rather than constructing one.
     */
    void inject(SdkManager sdkService);
}
