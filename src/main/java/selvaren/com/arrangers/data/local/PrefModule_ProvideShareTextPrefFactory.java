/*
 * Supplies a ShareTextPreference by passing the SharedPreferences from its provider to
 * PrefModule.provideShareTextPreference; the static create() and the constructor build the same
 * factory.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.ShareTextPreference;

/**
 * Factory for ShareTextPreference. It keeps no instance, so each get() runs the module method, which
 * constructs a new preference object.
 */
public final class PrefModule_ProvideShareTextPrefFactory implements Factory<ShareTextPreference> {
  /**
   * The module instance whose provide method get() calls.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideShareTextPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShareTextPreference get() {
    // Asks the provider for SharedPreferences again on every call. If the module method returns
    // null, checkNotNull throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideShareTextPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareTextPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideShareTextPrefFactory(module, sharedPreferencesProvider);
  }
}
