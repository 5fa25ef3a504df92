/*
 * Exposes ThankYouModule's no-argument view method as a Dagger Factory for SdkEventsView. get()
 * reaches the module through provideInstance and the proxy, and a null result throws
 * NullPointerException.
 */
package app.di.factory;

import app.issues.view.SdkEventsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThankYouViewFactory implements Factory<SdkEventsView> {

    /**
     * The same module type that ThankYouPresenterFactory uses to build the presenter that takes an
     * SdkEventsView.
     */
    private final ThankYouModule module;

    public ThankYouViewFactory(ThankYouModule thankYouModule) {
        this.module = thankYouModule;
    }

    public static ThankYouViewFactory create(ThankYouModule thankYouModule) {
        return new ThankYouViewFactory(thankYouModule);
    }

    public static SdkEventsView provideInstance(ThankYouModule thankYouModule) {
        return proxyProvideView$app_release(thankYouModule);
    }

    public static SdkEventsView proxyProvideView$app_release(ThankYouModule instance) {
        return Preconditions.checkNotNull(instance.provideView$app_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public SdkEventsView get() {
        return provideInstance(module);
    }
}
