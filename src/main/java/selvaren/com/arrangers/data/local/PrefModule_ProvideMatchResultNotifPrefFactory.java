/*
 * Builds a MatchResultNotifPreference by calling PrefModule.provideMatchResultNotifPreference with
 * SharedPreferences from the injected provider. A null result raises an exception instead of being
 * returned.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.MatchResultNotifPreference;

public final class PrefModule_ProvideMatchResultNotifPrefFactory
    implements Factory<MatchResultNotifPreference> {
  /**
   * Set once in the constructor. Every get() goes through this module and reads the provider
   * below.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideMatchResultNotifPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MatchResultNotifPreference get() {
    // On each call, fetches SharedPreferences and gets a new wrapper keyed "match_result_notif"
    // with false as its third argument. Nothing is cached between calls. A null result makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideMatchResultNotifPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchResultNotifPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideMatchResultNotifPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideMatchResultNotifPreference(SharedPreferences)}. */
  public static MatchResultNotifPreference proxyProvideMatchResultNotifPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module directly with the caller's SharedPreferences and leaves out the null check.
    return instance.provideMatchResultNotifPreference(sharedPreferences);
  }
}
