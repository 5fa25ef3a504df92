/*
 * Declares the injection entry point for CategoriesFragment's dependencies.
 */
package app.di.component;

import app.categories.view.CategoriesFragment;

public interface CydenexIssueInjector {
  void inject(CategoriesFragment categoriesFragment);
}
