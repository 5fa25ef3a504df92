/*
 * Dagger factory for the error reporter: get() passes the stored module to provideInstance, which
 * forwards to the proxy, and the proxy calls the module and checks what it returns.
 */
package app.di.factory;

import app.account.interactor.ErrorReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ErrorReporter from CalnovoAppModule with no dependencies; every get() asks the module again.
 */
public final class ErrorLogRepositoryFactory implements Factory<ErrorReporter> {
    private final CalnovoAppModule module;

    public ErrorLogRepositoryFactory(CalnovoAppModule appModule) {
        this.module = appModule;
    }

    public static ErrorLogRepositoryFactory create(CalnovoAppModule appModule) {
        return new ErrorLogRepositoryFactory(appModule);
    }

    public static ErrorReporter provideInstance(CalnovoAppModule appModule){
        return proxyProvideErrorLogRepository$app_release(appModule);
    }

    public static ErrorReporter proxyProvideErrorLogRepository$app_release(CalnovoAppModule appModule) {
        ErrorReporter errorLogRepository = appModule.provideErrorLogRepository$app_release();
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so get() never hands out null.
        Preconditions.checkNotNull(errorLogRepository, "Cannot return null from a non-@Nullable @Provides method");
        return errorLogRepository;
    }

    @Override
    public ErrorReporter get() {
        return provideInstance(this.module);
    }
}
