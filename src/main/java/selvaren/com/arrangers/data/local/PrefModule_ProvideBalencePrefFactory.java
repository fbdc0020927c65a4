/*
 * Builds a BalancePreference by calling PrefModule.provideBalancePreference with the
 * SharedPreferences taken from the injected provider, and rejects a null result. The module and
 * provider are fixed at construction and read on every get().
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;

public final class PrefModule_ProvideBalencePrefFactory implements Factory<BalancePreference> {
  /**
   * Set once in the constructor and final, so every get() goes to the same module and the same
   * provider.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideBalencePrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BalancePreference get() {
    // Each call fetches SharedPreferences from the provider and asks the module for a new wrapper
    // keyed "balance". Nothing is cached here. A null result makes checkNotNull throw a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideBalancePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BalancePreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideBalencePrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideBalancePreference(SharedPreferences)}. */
  public static BalancePreference proxyProvideBalencePref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Calls the module directly with the caller's SharedPreferences, skipping the null check that
    // get() applies.
    return instance.provideBalancePreference(sharedPreferences);
  }
}
