package app.di.factory;

import app.application.MainApplication;
import app.database.DatabaseHelper2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DatabaseHelper2, built from the MainApplication instance supplied by the graph.
 */
public final class DatabaseHelperFactory
  implements Factory<app.database.DatabaseHelper2>
{
  private final ApplicationModule module;
  private final Provider<app.application.MainApplication> applicationProvider;
  
  public DatabaseHelperFactory(ApplicationModule module, Provider<app.application.MainApplication> applicationProvider)
  {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public DatabaseHelper2 get()
  {
    return provideInstance(module, this.applicationProvider);
  }
  
  public static DatabaseHelperFactory create(ApplicationModule module, Provider<app.application.MainApplication> applicationProvider)
  {
    return new DatabaseHelperFactory(module, applicationProvider);
  }
  
  public static DatabaseHelper2 provideInstance(ApplicationModule module, Provider<app.application.MainApplication> applicationProvider)
  {
    // The application is fetched on each call; the module decides whether to reuse the helper.
    return proxyGetDatabaseHelper$app_release(module, applicationProvider.get());
  }
  
  public static DatabaseHelper2 proxyGetDatabaseHelper$app_release(ApplicationModule instance, MainApplication application)
  {
    // A null helper throws a NullPointerException here rather than reaching database code.
    return Preconditions.checkNotNull(instance.getDatabaseHelper$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
