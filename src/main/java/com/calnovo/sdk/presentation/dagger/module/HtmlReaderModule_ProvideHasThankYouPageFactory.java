/*
 * Exposes the module's thank-you-page flag as a Boolean through get(), delegating to
 * proxyProvideHasThankYouPage, which returns the primitive value.
 */
package com.calnovo.sdk.presentation.dagger.module;

import dagger.internal.Factory;

public final class HtmlReaderModule_ProvideHasThankYouPageFactory implements Factory<Boolean> {
  private final HtmlReaderModule module;

  public HtmlReaderModule_ProvideHasThankYouPageFactory(HtmlReaderModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideInstance(module);
  }

  public static HtmlReaderModule_ProvideHasThankYouPageFactory create(HtmlReaderModule module) {
    return new HtmlReaderModule_ProvideHasThankYouPageFactory(module);
  }

  public static Boolean provideInstance(HtmlReaderModule module) {
    return proxyProvideHasThankYouPage(module);
  }

  /**
   * Returns a primitive, so no null check is needed here; provideInstance autoboxes the result.
   */
  public static boolean proxyProvideHasThankYouPage(HtmlReaderModule module) {
    return module.provideHasThankYouPage();
  }
}
