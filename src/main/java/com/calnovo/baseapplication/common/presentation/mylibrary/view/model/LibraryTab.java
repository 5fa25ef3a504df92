/*
 * Declares a class with no fields or methods, so it holds no state and has no behaviour.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.model;

public class LibraryTab {
}
