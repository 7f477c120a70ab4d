/*
 * Supplies HomePresenter instances: each get builds a new presenter from the context, DataManager
 * and PreferencesHelper providers, then runs the members injector to fill bus and
 * eventPosterHelper. Because field injection follows construction, those two fields are still null
 * while the constructor runs. The static create method builds the factory from the same four
 * dependencies without resolving any of them.
 */
package lordetor.esmile.supervisor.ui.home;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import lordetor.esmile.supervisor.data.DataManager;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // Returns the newly built presenter only after its fields are injected, so each call yields a
    // separate, fully injected instance.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector,
        new HomePresenter(
            contextProvider.get(), dataManagerProvider.get(), preferencesHelperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new HomePresenter_Factory(
        homePresenterMembersInjector, contextProvider, dataManagerProvider, preferencesHelperProvider);
  }
}
