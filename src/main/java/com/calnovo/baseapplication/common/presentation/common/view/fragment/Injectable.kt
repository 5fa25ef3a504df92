package com.calnovo.baseapplication.common.presentation.common.view.fragment

/**
 * Marks a fragment whose dependencies come from its own component.
 */
interface Injectable
