package com.calnovo.baseapplication.common.presentation.common.view

/**
 * View Type provider
 */
interface ViewTypeProvider {

    /**
     * Integer used to pick a layout or holder type.
     */
    val viewType: Int

}
