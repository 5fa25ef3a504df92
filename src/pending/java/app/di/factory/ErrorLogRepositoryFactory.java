package app.di.factory;

import app.account.interactor.ErrorReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides ErrorReporter from AppModule with no dependencies; every get() asks the module again.
 */
public final class ErrorLogRepositoryFactory implements Factory<ErrorReporter> {
    private final AppModule module;

    public ErrorLogRepositoryFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ErrorLogRepositoryFactory create(AppModule appModule) {
        return new ErrorLogRepositoryFactory(appModule);
    }

    public static ErrorReporter provideInstance(AppModule appModule){
        return proxyProvideErrorLogRepository$app_release(appModule);
    }

    public static ErrorReporter proxyProvideErrorLogRepository$app_release(AppModule appModule) {
        ErrorReporter errorLogRepository = appModule.provideErrorLogRepository$app_release();
        // A null reporter is rejected since the provides method is not @Nullable.
        Preconditions.checkNotNull(errorLogRepository, "Cannot return null from a non-@Nullable @Provides method");
        return errorLogRepository;
    }

    @Override
    public ErrorReporter get() {
        return provideInstance(this.module);
    }
}
