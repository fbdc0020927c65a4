/*
 * Builds an FcmTokenPreference by passing the provider's SharedPreferences into
 * PrefModule.provideFcmTokenPreference. The null check in get() keeps a missing result from
 * reaching callers.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.FcmTokenPreference;

public final class PrefModule_ProvideFcmTokenPrefFactory implements Factory<FcmTokenPreference> {
  /**
   * Stored once by the constructor. get() depends on this module and the provider below being
   * non-null.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideFcmTokenPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FcmTokenPreference get() {
    // Each call reads the provider and asks the module for a new wrapper keyed "fcm_token". This
    // class keeps no instance between calls. A null result triggers a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideFcmTokenPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FcmTokenPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideFcmTokenPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideFcmTokenPreference(SharedPreferences)}. */
  public static FcmTokenPreference proxyProvideFcmTokenPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module with caller-supplied SharedPreferences and returns its result without the
    // null check.
    return instance.provideFcmTokenPreference(sharedPreferences);
  }
}
