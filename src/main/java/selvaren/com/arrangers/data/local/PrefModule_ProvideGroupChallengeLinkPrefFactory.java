/*
 * Builds a GroupLinkPreference through PrefModule.provideGroupChallengeLinkPreference, using
 * SharedPreferences from the stored provider. The factory name follows the module method name
 * rather than the wrapper type.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.GroupLinkPreference;

public final class PrefModule_ProvideGroupChallengeLinkPrefFactory
    implements Factory<GroupLinkPreference> {
  /**
   * Set once by the constructor. The module and provider are used together on each get().
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideGroupChallengeLinkPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GroupLinkPreference get() {
    // Each call fetches SharedPreferences and gets a new wrapper keyed
    // "group_challenge_share_link" with a null third argument. Nothing is reused between calls. A
    // null result makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGroupChallengeLinkPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupLinkPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideGroupChallengeLinkPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideGroupChallengeLinkPreference(SharedPreferences)}. */
  public static GroupLinkPreference proxyProvideGroupChallengeLinkPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module directly with the caller's SharedPreferences, without the null check that
    // get() performs.
    return instance.provideGroupChallengeLinkPreference(sharedPreferences);
  }
}
