/*
 * Creates EHotelService instances, fetching a PreferencesHelper from its provider for each one.
 */
package lordetor.esmile.supervisor.data.remote;

import dagger.internal.Factory;

import lordetor.esmile.supervisor.data.local.PreferencesHelper;

import javax.inject.Provider;

public final class EHotelService_Factory implements Factory<EHotelService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public EHotelService_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public EHotelService get() {
    // Every get() constructs a new EHotelService and calls the provider again; this factory caches
    // nothing.
    return new EHotelService(preferencesHelperProvider.get());
  }

  public static Factory<EHotelService> create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new EHotelService_Factory(preferencesHelperProvider);
  }
}
