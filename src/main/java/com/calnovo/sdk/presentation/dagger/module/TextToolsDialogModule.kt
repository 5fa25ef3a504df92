/*
 * Builds the presenter for the text tools dialog around the view passed to the module, in fragment
 * scope rather than activity scope.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.presentation.reader.view.TextToolsPresenter

internal class TextToolsDialogModule(private val view: TextToolsContract.View) {

    @PerFragment
    @JvmName("provideTextToolsPresenter\$zinioreadersdk_release")
    internal fun provideTextToolsPresenter(): TextToolsContract.ViewActions =
            TextToolsPresenter(view)
}
