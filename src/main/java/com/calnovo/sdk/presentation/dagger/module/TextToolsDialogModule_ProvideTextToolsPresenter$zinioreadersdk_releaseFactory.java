/*
 * Exposes a TextToolsDialogModule binding for TextToolsContract.ViewActions as a Factory with no
 * dependencies of its own. get goes through provideInstance to the static proxy. The proxy calls
 * the module's text-tools presenter method and rejects a null result.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory implements Factory<TextToolsContract.ViewActions> {
  private final TextToolsDialogModule module;

  public TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory(TextToolsDialogModule module) {
    this.module = module;
  }

  @Override
  public TextToolsContract.ViewActions get() {
    // Every call asks the module again. Any reuse of one presenter is left to the module or the
    // component.
    return provideInstance(module);
  }

  public static TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory create(TextToolsDialogModule module) {
    return new TextToolsDialogModule_ProvideTextToolsPresenter$zinioreadersdk_releaseFactory(module);
  }

  public static TextToolsContract.ViewActions provideInstance(TextToolsDialogModule module) {
    return proxyProvideTextToolsPresenter$zinioreadersdk_release(module);
  }

  /** Proxies {@link TextToolsDialogModule#provideTextToolsPresenter$zinioreadersdk_release()}. */
  public static TextToolsContract.ViewActions proxyProvideTextToolsPresenter$zinioreadersdk_release(TextToolsDialogModule instance) {
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideTextToolsPresenter$zinioreadersdk_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
