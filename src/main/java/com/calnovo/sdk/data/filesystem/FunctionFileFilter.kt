/*
 * Adapts a Kotlin (File) -> Boolean function into a java.io.FileFilter for listFiles.
 */
package com.calnovo.sdk.data.filesystem

import java.io.File
import java.io.FileFilter

internal class FunctionFileFilter(private val function: (File) -> Boolean) : FileFilter {

    override fun accept(file: File) = function(file)

}
