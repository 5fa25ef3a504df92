/*
 * Provides the table-of-contents view, interactor and presenter for an activity. The interactor
 * reads through the database repository using the data-layer TocMapper. The presenter uses a
 * separate presentation-layer TocMapper and the reader coroutine dispatchers, and it receives its
 * view from provideTocView.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.common.ReaderCoroutineDispatchers
import com.calnovo.sdk.data.database.mapper.TocMapper
import com.calnovo.sdk.domain.interactor.TocInteractor
import com.calnovo.sdk.domain.interactor.TocInteractorImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.TocContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocPresenter

internal class TocModule(private val tocView: TocContract.View) {

    @PerActivity
    @JvmName("provideTocView\$zinioreadersdk_release")
    internal fun provideTocView(): TocContract.View = tocView

    @PerActivity
    @JvmName("provideTocInteractor\$zinioreadersdk_release")
    internal fun provideTocInteractor(
        databaseRepository: DatabaseRepository,
        tocMapper: TocMapper
    ): TocInteractor = TocInteractorImpl(databaseRepository, tocMapper)

    @PerActivity
    @JvmName("provideTocPresenter\$zinioreadersdk_release")
    internal fun provideTocPresenter(
        contract: TocContract.View,
        tocInteractor: TocInteractor,
        tocMapper: com.calnovo.sdk.presentation.reader.view.custom.toc.mapper.TocMapper,
        coroutineDispatchers: ReaderCoroutineDispatchers
    ): TocContract.ViewActions =
            TocPresenter(contract, tocInteractor, tocMapper, coroutineDispatchers)
}
