/*
 * Fills the mEventBus field of a SupervisorApplication from a Bus provider, either through an
 * instance made by create or through the static injectMEventBus.
 */
package lordetor.esmile.supervisor;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupervisorApplication_MembersInjector
    implements MembersInjector<SupervisorApplication> {
  private final Provider<Bus> mEventBusProvider;

  public SupervisorApplication_MembersInjector(Provider<Bus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<SupervisorApplication> create(Provider<Bus> mEventBusProvider) {
    return new SupervisorApplication_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(SupervisorApplication instance) {
    // Rejects null up front with a NullPointerException; the static injectMEventBus below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two instances share one Bus depends on that
    // provider.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(
      SupervisorApplication instance, Provider<Bus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}
