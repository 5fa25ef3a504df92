/*
 * Reader view contract that adds an error for downloads forbidden on mobile data.
 */
package com.calnovo.sdk.presentation.common.view

import com.calnovo.sdk.CalnovoErrorType

interface BaseReaderViewContract : BaseViewContract {
        fun showForbiddenDownloadError(error: CalnovoErrorType.MobileDataDownloadNotAllowed)
}
