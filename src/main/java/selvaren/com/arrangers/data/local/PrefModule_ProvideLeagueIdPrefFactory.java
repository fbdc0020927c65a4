/*
 * Builds a LeagueIdPreference through PrefModule.provideLeagueIdPreference, using
 * SharedPreferences taken from the stored provider. The null check in get() means callers never
 * receive null.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.LeagueIdPreference;

public final class PrefModule_ProvideLeagueIdPrefFactory implements Factory<LeagueIdPreference> {
  /**
   * Final reference kept from construction. get() always calls this same module.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideLeagueIdPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LeagueIdPreference get() {
    // Each call reads the provider and gets a fresh wrapper keyed "league_id" with a null third
    // argument. No instance is kept here. A null result makes checkNotNull throw a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideLeagueIdPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeagueIdPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideLeagueIdPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideLeagueIdPreference(SharedPreferences)}. */
  public static LeagueIdPreference proxyProvideLeagueIdPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Takes SharedPreferences from the caller and returns the module's result, skipping the null
    // check in get().
    return instance.provideLeagueIdPreference(sharedPreferences);
  }
}
