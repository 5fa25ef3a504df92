package com.calnovo.baseapplication.common.presentation.deeplink

/**
 * The deep link screen, as its module hands it to the presenter side.
 */
interface DeepLinkView
