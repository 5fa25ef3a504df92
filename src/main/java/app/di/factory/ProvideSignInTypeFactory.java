/*
 * Supplies a String from the SignInModule's sign-in type method, computed from the BaseViewModel
 * that its provider yields. The value passes through provideInstance and then the proxy, which
 * throws if the module returns null.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSignInTypeFactory implements Factory<String> {
    private final SignInModule module;
    /**
     * Provides the BaseViewModel handed to the module; it is read once on each get().
     */
    private final Provider<BaseViewModel> appProvider;

    public ProvideSignInTypeFactory(SignInModule signInModule, Provider<BaseViewModel> provider) {
        this.module = signInModule;
        this.appProvider = provider;
    }

    public static ProvideSignInTypeFactory create(SignInModule signInModule,
            Provider<BaseViewModel> provider) {
        return new ProvideSignInTypeFactory(signInModule, provider);
    }

    public static String provideInstance(SignInModule signInModule, Provider<BaseViewModel> provider) {
        return proxyProvideSignInType$app_release(signInModule, provider.get());
    }

    public static String proxyProvideSignInType$app_release(SignInModule signInModule, BaseViewModel baseViewModel) {
        String signInType = signInModule.provideSignInType$app_release(baseViewModel);
        // Ensures get() never returns null; a null from the module ends in a NullPointerException
        // carrying this message.
        Preconditions.checkNotNull(signInType, "Cannot return null from a non-@Nullable @Provides method");
        return signInType;
    }

    @Override
    public String get() {
        return provideInstance(this.module, appProvider);
    }
}
