package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;

/**
 * Component of the PDF reader, on top of the SDK's application component.
 */
@PerActivity
public interface PdfReaderComponent {

    /**
     * Gives the presenter through its contract, not through a concrete class.
     */
    PdfReaderContract.ViewActions pdfReaderPresenter();

    /**
     * Fills the reader activity's injected fields before use.
     */
    void inject(PdfReaderActivity activity);
}
