package com.calnovo.baseapplication.common.presentation.common.view.mapper

/**
 * Interface responsible for mapping models to views.
 *
 * @param V View [V] type
 * @param D Data Model [D] type
 */
interface ViewMapper<V, in D> {
    /**
     * Map a [D] to [V]
     *
     * @param model data model
     * @return [V] instance
     */
    fun mapToView(model: D): V
}
