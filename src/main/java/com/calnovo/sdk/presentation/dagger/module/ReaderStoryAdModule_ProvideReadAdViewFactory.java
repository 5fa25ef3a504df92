/*
 * Wraps ReaderStoryAdModule's view binding in a Factory, so a component can fetch the view on
 * demand. get, provideInstance and proxyProvideReadAdView form a chain of delegations that ends in
 * the module call plus a null check.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderStoryAdModule_ProvideReadAdViewFactory implements Factory<StoryAdViewContract.View> {
  private final ReaderStoryAdModule module;

  public ReaderStoryAdModule_ProvideReadAdViewFactory(ReaderStoryAdModule module) {
    this.module = module;
  }

  @Override
  public StoryAdViewContract.View get() {
    return provideInstance(module);
  }

  public static ReaderStoryAdModule_ProvideReadAdViewFactory create(ReaderStoryAdModule module) {
    return new ReaderStoryAdModule_ProvideReadAdViewFactory(module);
  }

  public static StoryAdViewContract.View provideInstance(ReaderStoryAdModule module) {
    return proxyProvideReadAdView(module);
  }

  /** Proxies {@link ReaderStoryAdModule#provideReadAdView()}. */
  public static StoryAdViewContract.View proxyProvideReadAdView(ReaderStoryAdModule instance) {
    // A null view from the module throws a NullPointerException carrying this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        instance.provideReadAdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
