/*
 * Produces the DatabaseHelper by fetching the Application from its provider and handing it to
 * ApplicationModule.getDatabaseHelper, which pairs it with the project id read from the module's
 * CalnovoApiConfiguration. The Application is resolved at each get(), and nothing is cached here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;

import com.calnovo.sdk.data.database.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetDatabaseHelperFactory
    implements Factory<DatabaseHelper> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_GetDatabaseHelperFactory(
      ApplicationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DatabaseHelper get() {
    return provideInstance(module, applicationProvider);
  }

  public static DatabaseHelper provideInstance(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return proxyGetDatabaseHelper(module, applicationProvider.get());
  }

  public static ApplicationModule_GetDatabaseHelperFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_GetDatabaseHelperFactory(
        module, applicationProvider);
  }

  public static DatabaseHelper proxyGetDatabaseHelper(
      ApplicationModule module, Application application) {
    // If the module's configuration field is null, getProjectId throws inside getDatabaseHelper
    // before this check runs; this check only covers a null helper.
    return Preconditions.checkNotNull(
        module.getDatabaseHelper(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
