/*
 * Base Application that makes every subclass supply its ApplicationComponent.
 */
package app.context

import app.di.component.ApplicationComponent
import android.app.Application

abstract class BaseViewModel: Application() {

    abstract val applicationComponent: ApplicationComponent
}
