/*
 * Builds an IsUserTrainingPreference by passing SharedPreferences from the injected provider into
 * PrefModule.provideIsUserTrainingPreference. A null from the module is rejected instead of
 * returned.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;

public final class PrefModule_ProvideIsUserTrainingPrefFactory implements Factory<IsUserTrainingPreference> {
  /**
   * Stored once by the constructor. Each get() uses this module together with the provider below.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideIsUserTrainingPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public IsUserTrainingPreference get() {
    // Each call fetches SharedPreferences and gets a new wrapper keyed "is_training" with true as
    // its third argument. Nothing is cached, so repeated calls return separate objects. A null
    // result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideIsUserTrainingPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IsUserTrainingPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideIsUserTrainingPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideIsUserTrainingPreference(SharedPreferences)}. */
  public static IsUserTrainingPreference proxyProvideIsUserTrainingPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module with caller-supplied SharedPreferences and returns its result unchecked.
    return instance.provideIsUserTrainingPreference(sharedPreferences);
  }
}
