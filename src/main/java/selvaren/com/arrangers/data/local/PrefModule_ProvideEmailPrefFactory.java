/*
 * Builds an EmailPreference through PrefModule.provideEmailPreference, feeding it
 * SharedPreferences from the stored provider. A null result from the module is not allowed
 * through.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.EmailPreference;

public final class PrefModule_ProvideEmailPrefFactory implements Factory<EmailPreference> {
  /**
   * Final reference fixed at construction. Every get() calls into this same module instance.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideEmailPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EmailPreference get() {
    // Fetches SharedPreferences anew on each call, then builds a wrapper keyed "email" with a null
    // third argument. If the module returns null, checkNotNull throws a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideEmailPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmailPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideEmailPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideEmailPreference(SharedPreferences)}. */
  public static EmailPreference proxyProvideEmailPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Unlike get(), takes SharedPreferences directly from the caller and does not check the result
    // for null.
    return instance.provideEmailPreference(sharedPreferences);
  }
}
