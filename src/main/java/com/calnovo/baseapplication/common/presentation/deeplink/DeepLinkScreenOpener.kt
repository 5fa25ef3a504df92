package com.calnovo.baseapplication.common.presentation.deeplink

import android.net.Uri
import rx.Observable

/**
 * Provides functionality for resolve a deep link to screen opening
 */
interface DeepLinkScreenOpener {

    /**
     * Based on the uri received as argument resolves all the special cases
     * for generating a deep link response
     */
    fun openScreenWith(uri: Uri): Observable<DeepLinkResponse>
}
