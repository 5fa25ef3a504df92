/*
 * Hands out the PDF reader View held by a PdfReaderModule. Each get() calls providePdfReaderView,
 * which returns the view given to the module's constructor, and Preconditions.checkNotNull turns a
 * null view into a NullPointerException at injection time.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider for PDF Reader
 */
public final class PdfReaderModule_ProvidePdfReaderViewFactory implements Factory<PdfReaderContract.View> {
  private final PdfReaderModule module;

  public PdfReaderModule_ProvidePdfReaderViewFactory(PdfReaderModule module) {  
    this.module = module;
  }

  public static PdfReaderModule_ProvidePdfReaderViewFactory create(PdfReaderModule module){ 
    return new PdfReaderModule_ProvidePdfReaderViewFactory(module); 
  }

  public static PdfReaderContract.View provideInstance(PdfReaderModule module) { 
    return proxyProvidePdfReaderView(module); 
  }

  public static PdfReaderContract.View proxyProvidePdfReaderView(PdfReaderModule instance) { 
    // The module stores the view without checking it, so this is the first point where a null view
    // fails.
    return Preconditions.checkNotNull(instance.providePdfReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PdfReaderContract.View get() {
    return provideInstance(module);
  }
}
