/*
 * Builds a GroupChallengesNotifPreference by handing the provider's SharedPreferences to
 * PrefModule.provideGroupChallengesNotifPreference. A null result is turned into an exception
 * rather than returned.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;

public final class PrefModule_ProvideGroupChallengesNotifPrefFactory
    implements Factory<GroupChallengesNotifPreference> {
  /**
   * Fixed at construction. get() calls this module with whatever the provider below currently
   * supplies.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideGroupChallengesNotifPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupChallengesNotifPreference get() {
    // Each call pulls SharedPreferences from the provider and gets a fresh wrapper keyed
    // "group_challenges_notif" with false as its third argument. Nothing is stored between calls.
    // A null result makes checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideGroupChallengesNotifPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupChallengesNotifPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // The arguments are passed through unchanged. Neither is checked for null here, so a missing
    // module or provider only fails later, inside get().
    return new PrefModule_ProvideGroupChallengesNotifPrefFactory(
        module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideGroupChallengesNotifPreference(SharedPreferences)}. */
  public static GroupChallengesNotifPreference proxyProvideGroupChallengesNotifPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module with the caller's SharedPreferences and skips the null check that get()
    // applies.
    return instance.provideGroupChallengesNotifPreference(sharedPreferences);
  }
}
