/*
 * Callbacks a reader activity provides for scrolling, touch release, and showing or hiding its
 * bars.
 */
package com.calnovo.sdk.presentation.reader.view.activity

interface HtmlReaderActivityInterface {
    fun onReaderScrolled()
    fun onActionUp()
    fun showBars()
    fun hideBars()
}
