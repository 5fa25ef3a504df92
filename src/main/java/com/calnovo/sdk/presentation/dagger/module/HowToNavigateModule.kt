/*
 * Builds the presenter for the how-to-navigate screen. The user repository feeds a reader
 * customization interactor, and the presenter receives that interactor together with the view
 * handed to the module's constructor. Both are marked with per-activity scope.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractorImpl
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.HowToNavigatePresenter
import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract

internal class HowToNavigateModule(private val view: HowToNavigateContract.View) {

    @PerActivity
    fun providesReaderCustomizationInteractor(userRepository: UserRepository): ReaderCustomizationInteractor =
            ReaderCustomizationInteractorImpl(userRepository)

    /**
     * Depends on the interactor from the method above, so that method must be available in the
     * same graph.
     */
    @PerActivity
    fun provideHowToNavigatePresenter(readerCustomizationInteractor: ReaderCustomizationInteractor): HowToNavigateContract.ViewActions =
            HowToNavigatePresenter(view, readerCustomizationInteractor)
}
