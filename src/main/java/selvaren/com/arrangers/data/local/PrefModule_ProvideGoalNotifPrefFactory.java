/*
 * Builds a GoalNotifPreference through PrefModule.provideGoalNotifPreference, using
 * SharedPreferences pulled from the injected provider. It throws instead of returning null.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.GoalNotifPreference;

public final class PrefModule_ProvideGoalNotifPrefFactory
    implements Factory<GoalNotifPreference> {
  /**
   * Final reference kept from the constructor. Every get() goes through this one module instance.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideGoalNotifPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GoalNotifPreference get() {
    // On every call, fetches SharedPreferences and gets a new wrapper keyed "goal_notif" with
    // false as its third argument. No result is cached here. A null result makes checkNotNull
    // throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGoalNotifPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoalNotifPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideGoalNotifPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideGoalNotifPreference(SharedPreferences)}. */
  public static GoalNotifPreference proxyProvideGoalNotifPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Takes SharedPreferences straight from the caller and returns whatever the module gives, with
    // no null check.
    return instance.provideGoalNotifPreference(sharedPreferences);
  }
}
