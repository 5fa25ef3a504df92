/*
 * Obtains a ForgotPasswordContract2 from SignInModule with no other inputs: get() goes through
 * provideInstance to the proxy method, which calls the module's no-argument provider method and
 * throws NullPointerException if it returns null. The module is the only state held.
 */
package app.di.factory;

import app.auth.view2.ForgotPasswordContract2;

public final class ForgotPasswordContractFactory implements dagger.internal.Factory<ForgotPasswordContract2> {
	private final SignInModule module;

	public ForgotPasswordContractFactory(SignInModule module) {
		this.module = module;
	}

	public static ForgotPasswordContractFactory create(SignInModule module) {
		return new ForgotPasswordContractFactory(module);
	}

	public static ForgotPasswordContract2 provideInstance(SignInModule module) {
		return proxyProvideForgotPasswordContract$app_release(module);
	}

	public static ForgotPasswordContract2 proxyProvideForgotPasswordContract$app_release(
			SignInModule instance) {
		return dagger.internal.Preconditions.checkNotNull(instance.provideForgotPasswordContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ForgotPasswordContract2 get() {
		return provideInstance(module);
	}
}
