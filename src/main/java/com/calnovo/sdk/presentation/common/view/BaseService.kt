/*
 * Base class for the SDK's services, adding AnkoLogger logging helpers.
 */
package com.calnovo.sdk.presentation.common.view

import android.app.Service
import org.jetbrains.anko.AnkoLogger

abstract class BaseService : Service(), AnkoLogger
