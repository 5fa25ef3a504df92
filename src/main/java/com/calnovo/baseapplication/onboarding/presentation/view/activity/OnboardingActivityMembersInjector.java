/*
 * Fills three fields of an OnboardingActivity (mapper, interactor and navigator) from providers
 * given at construction. injectMembers takes one value from each provider and passes it to the
 * matching static setter. Each setter can also be called on its own to set a single field.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity;

import app.navigation.Navigator;
import onboarding.data.OnboardingInteractor;
import onboarding.mapper.OnboardingMapper;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingActivityMembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<OnboardingMapper> mapperProvider;

  private final Provider<OnboardingInteractor> interactorProvider;

  private final Provider<Navigator> navigatorProvider;

  public OnboardingActivityMembersInjector(Provider<OnboardingMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider, Provider<Navigator> navigatorProvider) {
    this.mapperProvider = mapperProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<OnboardingActivity> create(Provider<OnboardingMapper> mapperProvider,
      Provider<OnboardingInteractor> interactorProvider, Provider<Navigator> navigatorProvider) {
    return new OnboardingActivityMembersInjector(mapperProvider, interactorProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Fields are set in the order mapper, interactor, navigator. If a provider's get throws, the
    // fields set before it keep their new values and the later ones keep their old ones.
    injectMapper(instance, mapperProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectMapper(OnboardingActivity instance, OnboardingMapper mapper) {
    // Plain assignment with no null check, so a null argument is stored as given.
    instance.mapper = mapper;
  }

  public static void injectInteractor(OnboardingActivity instance, OnboardingInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectNavigator(OnboardingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
