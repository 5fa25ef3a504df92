package app.di.component;

import app.dalrevio.DalreVioFragment;

/**
 * Any component that can inject a DalreVioFragment implements this.
 */
public interface ContentInjector {
  void inject(DalreVioFragment fragment);

}
