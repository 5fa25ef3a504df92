package app.startup

import android.app.Application
import app.init.startup.Initializer
import deeplink.sdk.core.DeepLinkSdk

/**
 * Prepares the deep link SDK, then initializes it with the application; the calls run in that
 * order.
 */
class AppInitializer(private val application: Application) : Initializer {

  override fun initialize() {
    DeepLinkSdk.prepare()
    DeepLinkSdk.initialize(application)
  }

}
