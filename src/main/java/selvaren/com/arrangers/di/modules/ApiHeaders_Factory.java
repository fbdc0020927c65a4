/*
 * Supplies ApiHeaders to the graph. Each get() builds a fresh instance from the Application that
 * appProvider returns at that moment, while newApiHeaders builds one from an Application passed in
 * directly.
 */
package selvaren.com.arrangers.di.modules;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeaders_Factory implements Factory<ApiHeaders> {
  private final Provider<Application> appProvider;

  public ApiHeaders_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ApiHeaders get() {
    return new ApiHeaders(appProvider.get());
  }

  public static Factory<ApiHeaders> create(Provider<Application> appProvider) {
    return new ApiHeaders_Factory(appProvider);
  }

  public static ApiHeaders newApiHeaders(Application app) {
    return new ApiHeaders(app);
  }
}
