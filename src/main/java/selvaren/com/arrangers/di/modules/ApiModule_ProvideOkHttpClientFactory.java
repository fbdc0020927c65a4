/*
 * Supplies OkHttpClient by pulling an Application and an ApiHeaders from their providers and
 * passing both to ApiModule.provideOkHttpClient. It throws a NullPointerException if the module
 * returns null. The factory keeps no client, so each get() builds a new one, cache and all.
 */
package selvaren.com.arrangers.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<Application> appProvider;
  private final Provider<ApiHeaders> headersProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<ApiHeaders> headersProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(appProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<Application> appProvider,
      Provider<ApiHeaders> headersProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(module, appProvider, headersProvider);
  }

  /** Proxies {@link ApiModule#provideOkHttpClient(Application, ApiHeaders)}. */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance, Application application, Object headers) {
    return instance.provideOkHttpClient(application, (ApiHeaders) headers);
  }
}
