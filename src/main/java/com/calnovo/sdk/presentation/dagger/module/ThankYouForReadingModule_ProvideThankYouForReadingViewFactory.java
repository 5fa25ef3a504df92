/*
 * Supplies the thank-you-for-reading view by calling
 * ThankYouForReadingModule.provideThankYouForReadingView, which takes no dependencies. get,
 * create, provideInstance and the proxy method form a plain chain down to that single module call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThankYouForReadingModule_ProvideThankYouForReadingViewFactory
        implements Factory<ThankYouForReadingContract.View> {
        private final ThankYouForReadingModule module;

        public ThankYouForReadingModule_ProvideThankYouForReadingViewFactory(
                ThankYouForReadingModule module) {
            this.module = module;
        }

        @Override
        public ThankYouForReadingContract.View get() {
            return provideInstance(module);
        }

        public static ThankYouForReadingModule_ProvideThankYouForReadingViewFactory create(
                ThankYouForReadingModule module) {
            return new ThankYouForReadingModule_ProvideThankYouForReadingViewFactory(module);
        }

        public static ThankYouForReadingContract.View provideInstance(
                ThankYouForReadingModule module) {
            return proxyProvideThankYouForReadingView(module);
        }

        public static ThankYouForReadingContract.View proxyProvideThankYouForReadingView(
                ThankYouForReadingModule instance) {
            // The module's view is returned as is unless it is null, in which case a
            // NullPointerException with this message is thrown.
            return Preconditions.checkNotNull(instance.provideThankYouForReadingView(), "Cannot return null from a non-@Nullable @Provides method");  }
    }
