package com.calnovo.sdk.presentation.dagger

import javax.inject.Scope

/**
 * Dagger scope of the objects that live as long as one fragment.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
