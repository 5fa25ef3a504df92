/*
 * Accepts names beginning with TEMP_PREFIX; deleteCacheFiles uses it when it lists cache files.
 */
package com.calnovo.sdk.data.filesystem

import java.io.File
import java.io.FilenameFilter

internal object TempDownloadFileFilter : FilenameFilter {

    override fun accept(dir: File, name: String) = name.startsWith(TEMP_PREFIX)

}
