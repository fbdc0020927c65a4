/*
 * Supplies Retrofit by getting an OkHttpClient from okHttpClientProvider and passing it to
 * ApiModule.provideRetrofit. A null result is rejected with a NullPointerException.
 */
package selvaren.com.arrangers.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideRetrofitFactory(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Nothing is stored, so each call asks the provider for a client and builds a new Retrofit
   * around it.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#provideRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideRetrofit(ApiModule instance, OkHttpClient builder) {
    return instance.provideRetrofit(builder);
  }
}
