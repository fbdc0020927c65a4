/*
 * Supplies ApiService by asking builderProvider for the Retrofit and passing it to
 * ApiModule.provideApiService. get() rejects a null result with a NullPointerException carrying
 * the shown message, while proxyProvideApiService calls the module method directly without that
 * check.
 */
package selvaren.com.arrangers.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selvaren.com.arrangers.data.network.ApiService;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;
  private final Provider<Retrofit> builderProvider;

  public ApiModule_ProvideApiServiceFactory(
      ApiModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  /**
   * This factory keeps no instance, so every get() calls the module again.
   */
  @Override
  public ApiService get() {
    return Preconditions.checkNotNull(
        module.provideApiService(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiService> create(ApiModule module, Provider<Retrofit> builderProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, builderProvider);
  }

  /** Proxies {@link ApiModule#provideApiService(Retrofit)}. */
  public static ApiService proxyProvideApiService(ApiModule instance, Retrofit builder) {
    return instance.provideApiService(builder);
  }
}
