/*
 * Dagger factory for TocMapper: one shared factory object, and each call to get, provideInstance
 * or newTocMapper builds a new TocMapper, so none is cached.
 */
package com.calnovo.sdk.data.database.mapper;

import dagger.internal.Factory;

public final class TocMapper_Factory implements Factory<TocMapper> {
  private static final TocMapper_Factory INSTANCE = new TocMapper_Factory();

  public static TocMapper_Factory create() {
    return INSTANCE;
  }

  public static TocMapper newTocMapper() {
    return new TocMapper();
  }

  public static TocMapper provideInstance() {
    return new TocMapper();
  }

  @Override
  public TocMapper get() {
    return provideInstance();
  }
}
