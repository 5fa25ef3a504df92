/*
 * Builds the objects DownloaderService needs: a presenter and a network change receiver, made by
 * DownloaderServiceModule factories and fed partly by objects pulled from ApplicationComponent.
 * The Builder collects the module and the application component, and initialize() wires every
 * provider once. After that, inject() and downloaderServicePresenter() only read from those
 * providers. Module-provided objects are wrapped in DoubleCheck, so each is built once per
 * component instance and shared by later calls. The application-side wrappers hold no cache and
 * call back into ApplicationComponent on every get().
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloadEventsInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideNetworkChangeReceiverFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvidePresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.DownloaderServiceModule_ProvideViewFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService;
import com.calnovo.sdk.presentation.download.view.service.DownloaderServiceContract;
import com.calnovo.sdk.presentation.download.view.service.DownloaderService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDownloaderServiceComponent implements DownloaderServiceComponent {
  /**
   * The six wrapper fields below adapt single ApplicationComponent accessors. Each get() calls
   * through again and rejects null with a NullPointerException, so whether an instance is reused
   * depends on the application component.
   */
  private DownloaderInteractorProvider downloaderInteractorProvider;

  private DownloaderListenerManagerProvider downloaderListenerManagerProvider;

  private NotificationRepositoryProvider notificationRepositoryProvider;

  private DownloadServiceInteractorProvider downloadServiceInteractorProvider;

  private BookmarkInteractorProvider bookmarkInteractorProvider;

  private ReaderCoroutineDispatchersProvider readerCoroutinesDispatchersProvider;

  /**
   * DoubleCheck-wrapped: the first get() runs the module factory and later calls return the cached
   * object, so the presenter receives the same view every time.
   */
  private Provider<DownloaderServiceContract.View> provideViewProvider;

  private Provider<DownloadEventsInteractor> provideDownloadEventsNotificationInteractorProvider;

  /**
   * The cached presenter is shared by downloaderServicePresenter() and inject(). Whichever is
   * called first creates it, and the other then gets the same object.
   */
  private Provider<DownloaderServiceContract.UserActionsListener> providePresenterProvider;

  private Provider<NetworkChangeReceiver> provideNetworkChangeReceiverProvider;

  private DaggerDownloaderServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Adapts ApplicationComponent.downloaderInteractor() to Provider so module factories can ask for
   * it lazily. The other nested Provider classes below follow the same pattern, one accessor each.
   */
  private static class DownloaderInteractorProvider implements Provider<DownloaderInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloaderInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloaderInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.downloaderInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DownloaderListenerManagerProvider implements Provider<DownloaderListenerInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloaderListenerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloaderListenerInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.downloaderListenerManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NotificationRepositoryProvider implements Provider<NotificationRepository> {
    private final ApplicationComponent applicationComponent;

    NotificationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NotificationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.notificationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DownloadServiceInteractorProvider implements Provider<DownloadServiceInteractor> {
    private final ApplicationComponent applicationComponent;

    DownloadServiceInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadServiceInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.downloadServiceInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.bookmarkInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ReaderCoroutineDispatchersProvider implements Provider<ReaderCoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderCoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.readerCoroutinesDispatchers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Order matters here. Each factory captures the provider references it is given at create()
   * time, so every provider a factory depends on must be assigned before it. The presenter
   * factory, for example, reads the view, downloader interactor, download events, listener and
   * notification providers, all assigned above it; moving it earlier would hand it null
   * references.
   */
  private void initialize(final Builder builder) {
    this.provideViewProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideViewFactory.create(builder.downloaderServiceModule));
    this.downloaderInteractorProvider = new DownloaderInteractorProvider(builder.applicationComponent);
    this.provideDownloadEventsNotificationInteractorProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideDownloadEventsNotificationInteractorFactory.create(builder.downloaderServiceModule));
    this.downloaderListenerManagerProvider = new DownloaderListenerManagerProvider(builder.applicationComponent);
    this.notificationRepositoryProvider = new NotificationRepositoryProvider(builder.applicationComponent);
    this.providePresenterProvider = DoubleCheck.provider(DownloaderServiceModule_ProvidePresenterFactory.create(builder.downloaderServiceModule, provideViewProvider, downloaderInteractorProvider, provideDownloadEventsNotificationInteractorProvider, downloaderListenerManagerProvider, notificationRepositoryProvider));
    this.downloadServiceInteractorProvider = new DownloadServiceInteractorProvider(builder.applicationComponent);
    this.bookmarkInteractorProvider = new BookmarkInteractorProvider(builder.applicationComponent);
    this.readerCoroutinesDispatchersProvider = new ReaderCoroutineDispatchersProvider(builder.applicationComponent);
    // The network receiver factory depends on the module and on three application-side providers,
    // all assigned on the lines just above.
    this.provideNetworkChangeReceiverProvider = DoubleCheck.provider(DownloaderServiceModule_ProvideNetworkChangeReceiverFactory.create(builder.downloaderServiceModule, downloadServiceInteractorProvider, bookmarkInteractorProvider, readerCoroutinesDispatchersProvider));
  }

  /**
   * The presenter is injected before the network receiver. Both come from cached providers, so a
   * second DownloaderService injected through this component gets the same presenter and receiver
   * objects.
   */
  private DownloaderService injectDownloaderService(DownloaderService instance) {
    DownloaderService_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
    DownloaderService_MembersInjector.injectNetworkChangeReceiver(instance, provideNetworkChangeReceiverProvider.get());
    return instance;
  }

  @Override
  public DownloaderServiceContract.UserActionsListener downloaderServicePresenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(DownloaderService downloaderService) {
    injectDownloaderService(downloaderService);
  }

  /**
   * Both setters reject null at once with a NullPointerException. build() then throws
   * IllegalStateException naming the missing class if either input was never set, so the component
   * is never built with an input absent.
   */
  public static final class Builder {
    private DownloaderServiceModule downloaderServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder downloaderServiceModule(DownloaderServiceModule downloaderServiceModule) {
      this.downloaderServiceModule = Preconditions.checkNotNull(downloaderServiceModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public DownloaderServiceComponent build() {
      Preconditions.checkBuilderRequirement(downloaderServiceModule, DownloaderServiceModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerDownloaderServiceComponent(this);
    }
  }
}
