package app.di.factory

import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.SyncButtonPresenter
import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.SyncButtonView

/**
 * Provides the presenter of the sync library button.
 */
class SyncLibraryModule(private val view: SyncButtonView) {

    /**
     * The module receives the view, so each module instance serves one button.
     */
    fun providePresenter(): SyncButtonPresenter = SyncButtonPresenter(view)
}
