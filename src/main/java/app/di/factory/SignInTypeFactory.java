/*
 * Supplies a String computed by AuthenticationModule.provideSignInType$app_release from a
 * BaseViewModel taken from its provider. get calls provideInstance, which resolves the
 * BaseViewModel and passes it to the proxy method. The proxy method calls the module and throws a
 * NullPointerException if the module returns null, so consumers of this String never receive null
 * through this path.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignInTypeFactory implements Factory<String> {
    private final AuthenticationModule module;

    private final Provider<BaseViewModel> appProvider;

    public SignInTypeFactory(AuthenticationModule module, Provider<BaseViewModel> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    /**
     * The String is recomputed on every call from a freshly resolved BaseViewModel.
     */
    @Override
    public String get() {
        return provideInstance(module, appProvider);
    }

    public static SignInTypeFactory create(AuthenticationModule module,
            Provider<BaseViewModel> appProvider) {
        return new SignInTypeFactory(module, appProvider);
    }

    public static String provideInstance(AuthenticationModule module,
            Provider<BaseViewModel> appProvider) {
        return proxyProvideSignInType$app_release(module, appProvider.get());
    }

    public static String proxyProvideSignInType$app_release(AuthenticationModule instance,
            BaseViewModel app) {
        return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
