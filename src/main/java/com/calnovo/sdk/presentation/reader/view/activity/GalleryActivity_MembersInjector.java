/*
 * Injects GalleryActivity's sharedPreferences field. It holds a Provider, and each injectMembers
 * call asks the provider for an instance and writes it into the activity's package-private field.
 * The static injectSharedPreferences lets a caller assign an already obtained instance directly.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleryActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleryActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A new get() is made for every activity injected, so the provider decides whether instances
    // are shared.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(
      GalleryActivity instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
