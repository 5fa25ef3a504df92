package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;

/**
 * Component of the text tools dialog, on top of the SDK's application component.
 */
@PerFragment
public interface TextToolsDialogComponent {

    /**
     * Fills the dialog fragment's injected fields before they are read.
     */
    void inject(TextToolsDialogFragment fragment);
}
