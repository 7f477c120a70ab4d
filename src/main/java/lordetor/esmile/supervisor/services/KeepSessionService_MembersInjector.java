/*
 * Sets the four injected fields of a KeepSessionService (its DataManager, EventPosterHelper,
 * PreferencesHelper and Otto Bus) from Dagger providers. The providers are stored once, through
 * the constructor or create, and each injectMembers call asks every provider for a value. Whether
 * the service gets a shared or a fresh instance therefore depends on each provider's scope. The
 * static inject methods set one field at a time from a provider passed in.
 */
package lordetor.esmile.supervisor.services;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import lordetor.esmile.supervisor.data.DataManager;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.util.EventPosterHelper;

import javax.inject.Provider;

public final class KeepSessionService_MembersInjector
    implements MembersInjector<KeepSessionService> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EventPosterHelper> eventPosterHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<Bus> busProvider;

  public KeepSessionService_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<EventPosterHelper> eventPosterHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Bus> busProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.eventPosterHelperProvider = eventPosterHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.busProvider = busProvider;
  }

  /**
   * Works the same as the constructor: the providers are only stored here, so no value is resolved
   * until injectMembers runs.
   */
  public static MembersInjector<KeepSessionService> create(
      Provider<DataManager> dataManagerProvider,
      Provider<EventPosterHelper> eventPosterHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<Bus> busProvider) {
    return new KeepSessionService_MembersInjector(
        dataManagerProvider, eventPosterHelperProvider, preferencesHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(KeepSessionService instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order, so if a provider throws, the fields before it are
    // already set and the rest keep their old values.
    instance.dataManager = dataManagerProvider.get();
    instance.eventPosterHelper = eventPosterHelperProvider.get();
    instance.preferencesHelper = preferencesHelperProvider.get();
    instance.bus = busProvider.get();
  }

  /**
   * Each static method sets only its own field, leaving the other three as they are.
   */
  public static void injectDataManager(
      KeepSessionService instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectEventPosterHelper(
      KeepSessionService instance, Provider<EventPosterHelper> eventPosterHelperProvider) {
    instance.eventPosterHelper = eventPosterHelperProvider.get();
  }

  public static void injectPreferencesHelper(
      KeepSessionService instance, Provider<PreferencesHelper> preferencesHelperProvider) {
    instance.preferencesHelper = preferencesHelperProvider.get();
  }

  public static void injectBus(KeepSessionService instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
