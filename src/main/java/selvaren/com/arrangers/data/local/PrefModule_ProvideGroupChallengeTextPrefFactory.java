/*
 * Builds a GroupTextPreference by calling PrefModule.provideGroupChallengeTextPreference with
 * SharedPreferences from the injected provider. The factory is named after that method rather than
 * the wrapper type.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.GroupTextPreference;

public final class PrefModule_ProvideGroupChallengeTextPrefFactory
    implements Factory<GroupTextPreference> {
  /**
   * Final reference kept from construction. Every get() reads this module and the provider below.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideGroupChallengeTextPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupTextPreference get() {
    // Each call fetches SharedPreferences anew and builds a wrapper keyed
    // "group_challenge_share_text" with a null third argument. No instance is cached. A null
    // result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGroupChallengeTextPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupTextPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideGroupChallengeTextPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideGroupChallengeTextPreference(SharedPreferences)}. */
  public static GroupTextPreference proxyProvideGroupChallengeTextPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Takes SharedPreferences from the caller and returns the module's result without checking it
    // for null.
    return instance.provideGroupChallengeTextPreference(sharedPreferences);
  }
}
