/*
 * Supplies a String binding from the sign-in module: get() resolves the BaseViewModel provider
 * through provideInstance, and the proxy passes it to the module, whose result must be non-null.
 * Nothing is cached, so each get() asks the provider and the module again.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeSocialFactory3 implements Factory<String> {
    private final SignInModule module;
    private final Provider<BaseViewModel> appProvider;

    public SignInTypeSocialFactory3(SignInModule module, Provider<BaseViewModel> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static SignInTypeSocialFactory3 create(SignInModule signInModule, Provider<BaseViewModel> appProvider) {
        return new SignInTypeSocialFactory3(signInModule, appProvider);
    }

    public static String provideInstance(SignInModule signInModule, Provider<BaseViewModel> appProvider) {
        return proxyProvideSignInTypeSocial$app_release(signInModule, appProvider.get());
    }

    public static String proxyProvideSignInTypeSocial$app_release(SignInModule signInModule, BaseViewModel app) {
        String signInType = signInModule.provideSignInTypeSocial$app_release(app);
        // A null from the module raises NullPointerException with this message, so the String
        // handed out is never null.
        Preconditions.checkNotNull(signInType, "Cannot return null from a non-@Nullable @Provides method");
        return signInType;
    }

    @Override // javax.inject.Provider
    public String get() {
        return provideInstance(this.module, this.appProvider);
    }
}
