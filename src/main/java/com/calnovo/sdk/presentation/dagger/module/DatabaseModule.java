/*
 * Builds the DatabaseRepository as a DatabaseRepositoryImpl wrapped around the DatabaseHelper it
 * is given; the method carries the Singleton scope annotation.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.DatabaseRepositoryImpl;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import javax.inject.Singleton;

/**
 * Dagger module for database repositories.
 */
public class DatabaseModule {

    @Singleton
    DatabaseRepository provideEngineDatabaseRepository(DatabaseHelper databaseHelper) {
        return new DatabaseRepositoryImpl(databaseHelper);
    }
}
