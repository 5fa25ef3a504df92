/*
 * Exposes ReaderStoryModule's view binding as a Factory. Its get calls through provideInstance and
 * proxyProvideReadStoryView to the module and rejects null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.StoryViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderStoryModule_ProvideReadStoryViewFactory implements Factory<StoryViewContract.View> {
  private final ReaderStoryModule module;

  public ReaderStoryModule_ProvideReadStoryViewFactory(ReaderStoryModule module) {
    this.module = module;
  }

  @Override
  public StoryViewContract.View get() {
    // Nothing is cached here, so each call asks the module again, and the module returns the same
    // stored view.
    return provideInstance(module);
  }

  public static ReaderStoryModule_ProvideReadStoryViewFactory create(ReaderStoryModule module) {
    return new ReaderStoryModule_ProvideReadStoryViewFactory(module);
  }

  public static StoryViewContract.View provideInstance(ReaderStoryModule module) {
    return proxyProvideReadStoryView(module);
  }

  /** Proxies {@link ReaderStoryModule#provideReadStoryView()}. */
  public static StoryViewContract.View proxyProvideReadStoryView(ReaderStoryModule instance) {
    // A module built with a null view fails here with a NullPointerException and this message,
    // rather than later inside the presenter.
    return Preconditions.checkNotNull(
        instance.provideReadStoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
