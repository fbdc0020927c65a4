/*
 * Builds a MessageNotifPreference through PrefModule.provideMessageNotifPreference, with
 * SharedPreferences drawn from the stored provider. A null result is turned into an exception
 * rather than passed on.
 */
package selvaren.com.arrangers.data.local;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.MessageNotifPreference;

public final class PrefModule_ProvideMessageNotifPrefFactory
    implements Factory<MessageNotifPreference> {
  /**
   * Final reference fixed at construction. get() always goes to this same module instance.
   */
  private final PrefModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PrefModule_ProvideMessageNotifPrefFactory(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MessageNotifPreference get() {
    // Each call fetches SharedPreferences and gets a new wrapper keyed "message_notif" with false
    // as its third argument. This class holds no instance between calls. A null result makes
    // checkNotNull throw a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideMessageNotifPreference(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageNotifPreference> create(
      PrefModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PrefModule_ProvideMessageNotifPrefFactory(module, sharedPreferencesProvider);
  }

  /** Proxies {@link PrefModule#provideMessageNotifPreference(SharedPreferences)}. */
  public static MessageNotifPreference proxyProvideMessageNotifPref(
      PrefModule instance, SharedPreferences sharedPreferences) {
    // Takes SharedPreferences straight from the caller and returns the module's result with no
    // null check, unlike get().
    return instance.provideMessageNotifPreference(sharedPreferences);
  }
}
