package com.calnovo.sdk.domain.interactor

/**
 * Logging tag taken from the class name.
 */
private val TAG = BookmarkInteractorImpl::class.java.simpleName
