/*
 * Builds a SignInExecutor through the sign-in module from an account service, a SignInDecorator
 * and a sign-in type string. get() hands the stored providers to provideInstance, which resolves
 * each one once and passes the results to the proxy, where the module builds the executor and a
 * null result is rejected. Each get() repeats the whole chain, since this class holds no built
 * instance.
 */
package app.di.factory;

import app.account.interactor.SignInExecutor;
import app.api.service.AccountService;
import app.library.issues.SignInDecorator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInUseCaseFactory implements Factory<SignInExecutor> {
    private final SignInModule module;
    private final Provider<AccountService> authenticationApiRepositoryProvider;
    private final Provider<SignInDecorator> commonSignInInteractorProvider;
    /**
     * The string is passed through unchecked; only the module's result is null-checked here, so a
     * null type string would reach the module.
     */
    private final Provider<String> signInTypeProvider;

    public SignInUseCaseFactory(SignInModule module, Provider<AccountService> authenticationApiRepository, Provider<SignInDecorator> commonSignInInteractor, Provider<String> signInType) {
        this.module = module;
        this.authenticationApiRepositoryProvider = authenticationApiRepository;
        this.commonSignInInteractorProvider = commonSignInInteractor;
        this.signInTypeProvider = signInType;
    }

    /**
     * Same as the constructor; the providers are stored as given and not called until get().
     */
    public static SignInUseCaseFactory create(SignInModule signInModule, Provider<AccountService> authenticationApiRepositoryProvider, Provider<SignInDecorator> commonSignInInteractorProvider, Provider<String> signInTypeProvider) {
        return new SignInUseCaseFactory(signInModule, authenticationApiRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
    }

    public static SignInExecutor provideInstance(SignInModule signInModule,
                                                 Provider<AccountService> authenticationApiRepositoryProvider,
                                                 Provider<SignInDecorator> commonSignInInteractorProvider,
                                                 Provider<String> signInTypeProvider) {
        // Resolved left to right: account service, then decorator, then the type string; a
        // throwing provider stops the rest and the module call.
        return proxyProvideSignInUseCase$app_release(signInModule,
                authenticationApiRepositoryProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
    }

    public static SignInExecutor proxyProvideSignInUseCase$app_release(SignInModule signInModule,
                                                                       AccountService authenticationApiRepository,
                                                                       SignInDecorator commonSignInInteractor,
                                                                       String signInType) {
        SignInExecutor signInUseCase = signInModule.provideSignInUseCase$app_release(authenticationApiRepository, commonSignInInteractor, signInType);
        // checkNotNull throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(signInUseCase, "Cannot return null from a non-@Nullable @Provides method");
        return signInUseCase;
    }

    @Override // javax.inject.Provider
    public SignInExecutor get() {
        return provideInstance(this.module, this.authenticationApiRepositoryProvider, this.commonSignInInteractorProvider, this.signInTypeProvider);
    }
}
