/*
 * Supplies the Fragment that FragmentModule returns, with no other inputs, and each get call
 * invokes fragment$app_release again.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory
  implements Factory<Fragment>
{
  private final FragmentModule module;
  
  public FragmentFactory(FragmentModule module)
  {
    this.module = module;
  }
  
  @Override
  public Fragment get()
  {
    return provideInstance(module);
  }
  
  public static FragmentFactory create(FragmentModule module)
  {
    return new FragmentFactory(module);
  }
  
  public static Fragment provideInstance(FragmentModule module)
  {
    return proxyFragment$app_release(module);
  }
  
  /**
   * A null from the module fails here with NullPointerException instead of reaching the caller.
   */
  public static Fragment proxyFragment$app_release(FragmentModule instance)
  {
    return Preconditions.checkNotNull(instance.fragment$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
