/*
 * Hands out the module's toolbar view: get() goes through provideInstance to the proxy, which
 * calls the module once per request and checks the result, keeping no instance of its own.
 */
package app.di.factory;

import app.issues.view.ToolbarView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ToolbarView binding from PurchaseConfirmationModule with no upstream dependencies.
 */
public final class PurchaseConfirmationHybridViewFactory implements Factory<ToolbarView> {
    /**
     * The only state; every call path ends in this module's provide method.
     */
    private final PurchaseConfirmationModule module;

    public PurchaseConfirmationHybridViewFactory(PurchaseConfirmationModule interactorModule) {
        this.module = interactorModule;
    }

    public static PurchaseConfirmationHybridViewFactory create(PurchaseConfirmationModule interactorModule) {
        return new PurchaseConfirmationHybridViewFactory(interactorModule);
    }

    public static ToolbarView provideInstance(PurchaseConfirmationModule interactorModule) {
        return proxyProvidePurchaseConfirmationHybridView$app_release(interactorModule);
    }

    public static ToolbarView proxyProvidePurchaseConfirmationHybridView$app_release(PurchaseConfirmationModule interactorModule) {
        ToolbarView hybridView = interactorModule.providePurchaseConfirmationHybridView$app_release();
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so get() never returns null.
        Preconditions.checkNotNull(hybridView, "Cannot return null from a non-@Nullable @Provides method");
        return hybridView;
    }

    @Override // javax.inject.Provider
    public ToolbarView get() {
        return provideInstance(this.module);
    }
}
