package app.account.interactor

import rx.Observable
import rx.functions.Func1

internal class PublishDateMigrationMapper(private val initialDataInteractor: InitialDataInteractor) :
        Func1<Boolean?, Observable<Boolean>> {

    /**
     * Ignores the incoming flag and continues the chain with the publish-date migration.
     */
    override fun call(aBoolean: Boolean?): Observable<Boolean> {
        return initialDataInteractor.migratePublishDates()
    }
}
