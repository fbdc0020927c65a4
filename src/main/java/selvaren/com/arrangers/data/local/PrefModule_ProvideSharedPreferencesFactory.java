package selvaren.com.arrangers.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the app's one SharedPreferences file. It keeps no instance; DaggerAppComponent wraps
 * it in DoubleCheck so that every preference wrapper shares one.
 */
public final class PrefModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PrefModule module;

  private final Provider<Application> appProvider;

  public PrefModule_ProvideSharedPreferencesFactory(
      PrefModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      PrefModule module, Provider<Application> appProvider) {
    return new PrefModule_ProvideSharedPreferencesFactory(module, appProvider);
  }
}
