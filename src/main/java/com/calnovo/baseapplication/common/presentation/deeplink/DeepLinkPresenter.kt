/*
 * Takes a deep link Uri to resolve into navigation, and can be destroyed.
 */
package com.calnovo.baseapplication.common.presentation.deeplink

import android.net.Uri
import app.presenter.Destroyable

interface DeepLinkPresenter: Destroyable {
    fun checkDeepLinkNavigation(uri: Uri)
}
