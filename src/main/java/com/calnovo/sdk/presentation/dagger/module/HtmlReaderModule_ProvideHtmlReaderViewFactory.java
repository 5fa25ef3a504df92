/*
 * Supplies the HTML reader's View by calling provideHtmlReaderView on the held HtmlReaderModule on
 * each get(). A null view is rejected with a NullPointerException through
 * Preconditions.checkNotNull, and no other dependencies are needed.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlReaderModule_ProvideHtmlReaderViewFactory implements Factory<HtmlReaderContract.View> {
  private final HtmlReaderModule module;

  public HtmlReaderModule_ProvideHtmlReaderViewFactory(HtmlReaderModule module) {  
    this.module = module;
  }

  public static HtmlReaderModule_ProvideHtmlReaderViewFactory create(HtmlReaderModule module){ 
    return new HtmlReaderModule_ProvideHtmlReaderViewFactory(module); 
  }

  public static HtmlReaderContract.View provideInstance(HtmlReaderModule module) { 
    return proxyProvideHtmlReaderView(module); 
  }

  public static HtmlReaderContract.View proxyProvideHtmlReaderView(HtmlReaderModule instance) { 
    // A null view from the module fails here, at injection time, rather than reaching whoever
    // injects it.
    return Preconditions.checkNotNull(instance.provideHtmlReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HtmlReaderContract.View get() {
    return provideInstance(module);
  }
}
