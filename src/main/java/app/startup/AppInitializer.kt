package app.startup

import android.app.Application
import app.init.startup.Initializer
import io.branch.referral.Branch

/**
 * Initializes the deep link SDK with the application.
 */
class AppInitializer(private val application: Application) : Initializer {

  override fun initialize() {
    Branch.getAutoInstance(application)
  }

}
