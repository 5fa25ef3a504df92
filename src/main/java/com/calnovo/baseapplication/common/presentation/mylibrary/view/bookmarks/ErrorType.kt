/*
 * Closed set of error kinds: a generic failure or a network failure.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks

sealed class ErrorType {
    object GenericError : ErrorType()
    object NetworkError : ErrorType()
}
