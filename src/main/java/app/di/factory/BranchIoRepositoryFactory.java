/*
 * Adapts a module provides method to Dagger's Factory interface. get() hands the stored module and
 * provider to provideInstance, which resolves the BaseViewModel and passes it to
 * proxyProvideBranchIoRepository$app_release, where any null result is rejected.
 */
package app.di.factory;

import app.context.BaseViewModel;
import app.init.startup.Initializer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory yields an Initializer, built by CalnovoAppModule from the
 * BaseViewModel supplied by applicationProvider.
 */
public final class BranchIoRepositoryFactory implements Factory<Initializer> {
    private final CalnovoAppModule module;
    private final Provider<BaseViewModel> applicationProvider;

    public BranchIoRepositoryFactory(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    /**
     * A static entry point that only wraps the constructor; both arguments are stored unchecked.
     */
    public static BranchIoRepositoryFactory create(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
        return new BranchIoRepositoryFactory(module, applicationProvider);
    }

    /**
     * Resolves applicationProvider once per call, so each call receives whatever BaseViewModel the
     * provider hands out at that moment.
     */
    public static Initializer provideInstance(CalnovoAppModule module, Provider<BaseViewModel> applicationProvider) {
        return proxyProvideBranchIoRepository$app_release(module, applicationProvider.get());
    }

    public static Initializer proxyProvideBranchIoRepository$app_release(CalnovoAppModule module, BaseViewModel application) {
        Initializer instance = module.provideBranchIoRepository$app_release(application);
        // Dagger's checkNotNull throws NullPointerException with this message when the module
        // returns null, so get() never returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public Initializer get() {
        return provideInstance(module, applicationProvider);
    }
}
