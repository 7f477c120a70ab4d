/*
 * Builds DataManager instances on demand, pulling the EHotelService dependency from a provider.
 */
package lordetor.esmile.supervisor.data;

import dagger.internal.Factory;

import lordetor.esmile.supervisor.data.remote.EHotelService;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<EHotelService> eHotelServiceProvider;

  public DataManager_Factory(Provider<EHotelService> eHotelServiceProvider) {
    this.eHotelServiceProvider = eHotelServiceProvider;
  }

  @Override
  public DataManager get() {
    // This factory caches nothing, so each call to get() yields a distinct DataManager built from
    // a fresh provider lookup.
    return new DataManager(eHotelServiceProvider.get());
  }

  public static Factory<DataManager> create(Provider<EHotelService> eHotelServiceProvider) {
    return new DataManager_Factory(eHotelServiceProvider);
  }
}
