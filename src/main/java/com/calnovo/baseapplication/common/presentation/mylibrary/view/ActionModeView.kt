/*
 * Declares the two callbacks a screen exposes while an action mode is active.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view

interface ActionModeView {

    fun refreshActionModeSelectedItemsTitle(numberOfIssues: Int)

    fun finishEditActionMode()
}
