/*
 * Accepts regular files whose name, after stripping leading digits and a dot, starts with pdf,
 * ignoring case.
 */
package com.calnovo.sdk.data.filesystem

import java.io.File

internal object IsPdfFileFunction : (File) -> Boolean {

    override fun invoke(file: File) = file.isFile && file.name.replace(Regex("^\\d*[.]"), "").startsWith("pdf",
        true)

}
