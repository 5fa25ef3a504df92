/*
 * Supplies HomeView from HomeModule with no other dependencies. get(), provideInstance and the
 * proxy method each forward to the next, ending in HomeModule.provideView(), and a null view makes
 * the proxy throw a NullPointerException.
 */
package app.di.factory;

import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeViewFactory implements Factory<HomeView> {
    private final HomeModule module;

    public HomeViewFactory(HomeModule module) {
        this.module = module;
    }

    public static HomeViewFactory create(HomeModule module) {
        return new HomeViewFactory(module);
    }

    public static HomeView provideInstance(HomeModule module) {
        return proxyProvideView(module);
    }

    public static HomeView proxyProvideView(HomeModule instance) {
        return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeView get() {
        return provideInstance(module);
    }
}
