/*
 * Gives GalleryActivity a SharedPreferences taken straight from ApplicationComponent. No module
 * objects or cached providers are involved: the component only stores the application component
 * and reads from it when inject() runs.
 */
package com.calnovo.sdk.presentation.dagger.component;

import android.content.SharedPreferences;

import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGalleryComponent implements GalleryComponent {
  private ApplicationComponent applicationComponent;

  private DaggerGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * SharedPreferences is fetched anew on every inject call and is not cached here. A null result
   * fails with a NullPointerException before the activity field is set.
   */
  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {
    SharedPreferences preferences = applicationComponent.sharedPreferences();
    GalleryActivity_MembersInjector.injectSharedPreferences(instance, Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(GalleryActivity galleryActivity) {
    injectGalleryActivity(galleryActivity);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Only the application component is required; build() throws IllegalStateException if it was
     * never supplied.
     */
    public GalleryComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerGalleryComponent(this);
    }
  }
}
