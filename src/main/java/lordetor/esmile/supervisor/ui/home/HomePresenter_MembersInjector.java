/*
 * Sets HomePresenter's field-injected bus and eventPosterHelper from providers; the factory
 * applies it right after constructing the presenter. injectMembers rejects a null presenter and
 * asks each provider once per call. The static methods set a single field from a provider passed
 * in.
 */
package lordetor.esmile.supervisor.ui.home;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import lordetor.esmile.supervisor.util.EventPosterHelper;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<Bus> busProvider;

  private final Provider<EventPosterHelper> eventPosterHelperProvider;

  public HomePresenter_MembersInjector(
      Provider<Bus> busProvider, Provider<EventPosterHelper> eventPosterHelperProvider) {
    this.busProvider = busProvider;
    this.eventPosterHelperProvider = eventPosterHelperProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<Bus> busProvider, Provider<EventPosterHelper> eventPosterHelperProvider) {
    return new HomePresenter_MembersInjector(busProvider, eventPosterHelperProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields must be set before attachView runs, because it registers the presenter with the
    // bus.
    instance.bus = busProvider.get();
    instance.eventPosterHelper = eventPosterHelperProvider.get();
  }

  public static void injectBus(HomePresenter instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }

  public static void injectEventPosterHelper(
      HomePresenter instance, Provider<EventPosterHelper> eventPosterHelperProvider) {
    instance.eventPosterHelper = eventPosterHelperProvider.get();
  }
}
