/*
 * Hands out TocMapper objects through one shared factory instance that holds no state. create
 * always returns that same factory, while get, provideInstance and newTocMapper each construct a
 * new TocMapper on every call.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.mapper;

import dagger.internal.Factory;

public final class TocMapper_Factory implements Factory<TocMapper> {
  private static final TocMapper_Factory INSTANCE = new TocMapper_Factory();

  @Override
  public TocMapper get() {
    return provideInstance();
  }

  public static TocMapper_Factory create() {
    return INSTANCE;
  }

  public static TocMapper provideInstance() {
    return new TocMapper();
  }

  public static TocMapper newTocMapper() {
    return new TocMapper();
  }
}
