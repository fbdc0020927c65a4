/*
 * Builds a HasUserNamePreference through PrefModule.provideHasUserNamePreference, fed by the
 * stored SharedPreferences provider. It refuses to hand back null.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.HasUserNamePreference;

public final class PrefModule_ProvideHasUsernamePrefFactory
    implements Factory<HasUserNamePreference> {
  /**
   * Final reference set by the constructor. get() always goes to this same module instance.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideHasUsernamePrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public HasUserNamePreference get() {
    // On every call, fetches SharedPreferences and gets a new wrapper keyed "has_user_name" with
    // true as its third argument. This is one of the three wrappers built with true. A null result
    // makes checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHasUserNamePreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HasUserNamePreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideHasUsernamePrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideHasUserNamePreference(SharedPreferences)}. */
  public static HasUserNamePreference proxyProvideHasUsernamePref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Takes SharedPreferences directly from the caller and returns the module's result without the
    // null check.
    return instance.provideHasUserNamePreference(sharedPreferences);
  }
}
