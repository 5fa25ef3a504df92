/*
 * Wraps one DatabaseHelper2 binding in three database-backed repositories, one each for users,
 * library issues and country configuration.
 */
package app.di.factory

import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.database.DatabaseHelper2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton @Provides
    internal fun provideAuthenticationDatabaseRepository(
        databaseHelper: DatabaseHelper2
    ): UserRepository = app.data.database.UserDatabaseRepository(databaseHelper)

    @Singleton @Provides
    internal fun provideNewsstandsDatabaseRepository(
        databaseHelper: DatabaseHelper2
    ): LibraryIssueRepository = app.data.database.LibraryRepository(databaseHelper)

    @Singleton @Provides
    internal fun provideProjectConfigurationRepository(
        databaseHelper: DatabaseHelper2
    ): CountryRepository = app.data.database.CountryConfigRepository(databaseHelper)

}
