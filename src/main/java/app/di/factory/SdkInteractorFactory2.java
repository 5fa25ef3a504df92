/*
 * Routes a request for CalnovoSdkFacade through FragmentModule. get() passes the module and the
 * IssueRepository provider to provideInstance, which resolves the repository and hands it to the
 * proxy method. There the module builds the facade and null is rejected.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.library.issues2.IssueRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new CalnovoSdkFacade from FragmentModule each time get() is called; it
 * does no caching of its own.
 */
public final class SdkInteractorFactory2 implements Factory<CalnovoSdkFacade> {
    private final FragmentModule module;
    /**
     * Resolved again on every get(); whether that yields the same IssueRepository each time
     * depends on how this provider is bound.
     */
    private final Provider<IssueRepository> sdkRepositoryProvider;

    public SdkInteractorFactory2(FragmentModule module, Provider<IssueRepository> sdkRepositoryProvider) {
        this.module = module;
        this.sdkRepositoryProvider = sdkRepositoryProvider;
    }

    public static SdkInteractorFactory2 create(FragmentModule module, Provider<IssueRepository> sdkRepositoryProvider) {
        return new SdkInteractorFactory2(module, sdkRepositoryProvider);
    }

    public static CalnovoSdkFacade provideInstance(FragmentModule module, Provider<IssueRepository> sdkRepositoryProvider) {
        return proxyProvideCalnovoSdkInteractor$app_release(module, sdkRepositoryProvider.get());
    }

    public static CalnovoSdkFacade proxyProvideCalnovoSdkInteractor$app_release(FragmentModule module, IssueRepository sdkRepository) {
        CalnovoSdkFacade instance = module.provideCalnovoSdkInteractor$app_release(sdkRepository);
        // Throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public CalnovoSdkFacade get() {
        return provideInstance(module, sdkRepositoryProvider);
    }
}
