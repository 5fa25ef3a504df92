package app.context

import app.di.component.ApplicationComponent2
import b.o.b_2

/**
 * Base for view models that have to expose the application component.
 */
abstract class BaseViewModel: b_2() {

    abstract val applicationComponent: ApplicationComponent2
}
