/*
 * Supplies an Integer binding: get() hands the stored module and BaseViewModel provider to the
 * static provideInstance, which resolves the provider once and passes the result to the proxy,
 * where the module's directory-id method runs. The module returns a primitive int that is boxed on
 * the way out, so there is no null check, and the module is asked again on every get().
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryIdFactory implements Factory<Integer> {
    private final CalnovoAppModule module;
    private final Provider<BaseViewModel> applicationProvider;

    public DirectoryIdFactory(CalnovoAppModule appModule, Provider<BaseViewModel> mainApp) {
        this.module = appModule;
        this.applicationProvider = mainApp;
    }

    public static DirectoryIdFactory create(CalnovoAppModule appModule, Provider<BaseViewModel> mainApp) {
        return new DirectoryIdFactory(appModule, mainApp);
    }

    public static Integer provideInstance(CalnovoAppModule appModule, Provider<BaseViewModel> mainApp) {
        return proxyProvideDirectoryId$app_release(appModule, mainApp.get());
    }

    public static int proxyProvideDirectoryId$app_release(CalnovoAppModule appModule, BaseViewModel mainApp) {
       return appModule.provideDirectoryId$app_release(mainApp);
    }

    @Override
    public Integer get() {
        return provideInstance(this.module, this.applicationProvider);
    }
}
