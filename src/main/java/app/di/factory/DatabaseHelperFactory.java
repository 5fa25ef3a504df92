/*
 * Builds a DatabaseHelper2 on demand by taking a BaseViewModel from the injected provider and
 * handing it to CalnovoAppModule.getDatabaseHelper$app_release. Control runs from get to
 * provideInstance and then to the proxy method, which rejects a null result.
 */
package app.di.factory;

import app.context.BaseViewModel;
import app.database.DatabaseHelper2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for DatabaseHelper2, built from the BaseViewModel instance supplied by the graph.
 */
public final class DatabaseHelperFactory
  implements Factory<app.database.DatabaseHelper2>
{
  private final CalnovoAppModule module;
  /**
   * This provider is queried once per get call, so each helper is built with whatever instance the
   * provider returns at that moment.
   */
  private final Provider<app.context.BaseViewModel> applicationProvider;
  
  public DatabaseHelperFactory(CalnovoAppModule module, Provider<app.context.BaseViewModel> applicationProvider)
  {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public DatabaseHelper2 get()
  {
    return provideInstance(module, this.applicationProvider);
  }
  
  public static DatabaseHelperFactory create(CalnovoAppModule module, Provider<app.context.BaseViewModel> applicationProvider)
  {
    return new DatabaseHelperFactory(module, applicationProvider);
  }
  
  public static DatabaseHelper2 provideInstance(CalnovoAppModule module, Provider<app.context.BaseViewModel> applicationProvider)
  {
    return proxyGetDatabaseHelper$app_release(module, applicationProvider.get());
  }
  
  /**
   * Throws NullPointerException with the given message if the module method returns null;
   * otherwise it returns the helper unchanged.
   */
  public static DatabaseHelper2 proxyGetDatabaseHelper$app_release(CalnovoAppModule instance, BaseViewModel application)
  {
    return Preconditions.checkNotNull(instance.getDatabaseHelper$app_release(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
