/*
 * Declares a single check for whether a given file exists.
 */
package com.calnovo.sdk.domain.interactor

import java.io.File

interface FilesInteractor {
    fun exists(file: File): Boolean
}
