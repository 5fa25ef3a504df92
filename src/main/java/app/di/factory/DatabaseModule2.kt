package app.di.factory

import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository2
import app.database.DatabaseHelper2
import app.data.database.CountryConfigRepository
import app.data.database.LibraryRepository
import app.data.database.UserDatabaseRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule2 {

    @Singleton @Provides
    internal fun provideAuthenticationDatabaseRepository(
        databaseHelper: DatabaseHelper2
    ): UserRepository2 = UserDatabaseRepository(databaseHelper)

    @Singleton @Provides
    internal fun provideNewsstandsDatabaseRepository(
        databaseHelper: DatabaseHelper2
    ): LibraryIssueRepository = LibraryRepository(databaseHelper)

    @Singleton @Provides
    internal fun provideProjectConfigurationRepository(
        databaseHelper: DatabaseHelper2
    ): CountryRepository = CountryConfigRepository(databaseHelper)

}
