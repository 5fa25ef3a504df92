/*
 * Injects a presenter into a ProgressButton from a single sync library module. The builder
 * requires both that module and an application component, but only the module is kept. Each inject
 * call asks the presenter factory again, with no DoubleCheck caching, so nothing is shared between
 * buttons by this component.
 */
package app.di.component;

import app.di.factory.SyncLibraryButtonPresenterFactory;
import app.di.factory.SyncLibraryModule;
import app.di.factory.MyLibraryModule3;

import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.ProgressButton;
import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.ProgressButtonMembersInjector;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerSyncLibraryButtonComponent implements ProgressButtonInjector {
  private SyncLibraryModule syncLibraryButtonModule;

  private DaggerSyncLibraryButtonComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
    // Only the module is copied out of the builder; the application component checked in build is
    // not stored.
    this.syncLibraryButtonModule = builder.syncLibraryButtonModule;
  }

  @Override
  public void inject(ProgressButton progressButton) {
    injectProgressButton(progressButton);
  }

  private ProgressButton injectProgressButton(ProgressButton instance) {
    // No provider is held, so the factory is called once for every button injected.
    ProgressButtonMembersInjector.injectPresenter(
        instance,
        SyncLibraryButtonPresenterFactory.proxyProvidePresenter(syncLibraryButtonModule));
    return instance;
  }

  public static final class Builder {
    private SyncLibraryModule syncLibraryButtonModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ProgressButtonInjector build() {
      // Both requirements must be set even though the component keeps only the module; leaving out
      // the application component still fails here with IllegalStateException.
      Preconditions.checkBuilderRequirement(syncLibraryButtonModule, SyncLibraryModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSyncLibraryButtonComponent(this);
    }

    public Builder syncLibraryButtonModule(SyncLibraryModule syncLibraryButtonModule) {
      this.syncLibraryButtonModule = Preconditions.checkNotNull(syncLibraryButtonModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder myLibraryModule(MyLibraryModule3 myLibraryModule) {
      // The argument is still null-checked, so passing null throws even though the module is then
      // dropped.
      Preconditions.checkNotNull(myLibraryModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent2) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent2);
      return this;
    }
  }
}
