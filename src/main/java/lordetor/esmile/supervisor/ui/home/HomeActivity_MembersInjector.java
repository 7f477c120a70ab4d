/*
 * Fills HomeActivity's mHomePresenter and preferencesHelper from Dagger providers. injectMembers
 * requires a non-null activity and asks each provider once per call. In HomeActivity.onCreate the
 * inject call is the point where these fields become usable, so any code that uses them must run
 * after it. The static methods set a single field from a provider passed in.
 */
package lordetor.esmile.supervisor.ui.home;

import dagger.MembersInjector;

import lordetor.esmile.supervisor.data.local.PreferencesHelper;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HomeActivity_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HomeActivity_MembersInjector(mHomePresenterProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is assigned before preferencesHelper; if a provider throws, the fields set
    // earlier stay set.
    instance.mHomePresenter = mHomePresenterProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectMHomePresenter(
      HomeActivity instance, Provider<HomePresenter> mHomePresenterProvider) {
    instance.mHomePresenter = mHomePresenterProvider.get();
  }

  public static void injectPreferencesHelper(
      HomeActivity instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }
}
