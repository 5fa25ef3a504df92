package com.calnovo.sdk.presentation.dagger

import javax.inject.Scope

/**
 * Dagger scope of the objects that live as long as one service.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerService
