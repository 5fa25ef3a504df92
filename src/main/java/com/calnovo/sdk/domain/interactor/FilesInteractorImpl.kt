/*
 * Answers file existence by delegating straight to java.io.File.exists.
 */
package com.calnovo.sdk.domain.interactor

import java.io.File

class FilesInteractorImpl : FilesInteractor {
    override fun exists(file: File): Boolean
            = file.exists()
}
