/*
 * Sets a TicketViewModel's two injected fields. injectMembers takes one value from each provider
 * per call and assigns apiService, then tokenPreference, directly to the package-private fields.
 * The static inject methods let a single field be set on its own.
 */
package selvaren.com.arrangers.ui.settings.support;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class TicketViewModel_MembersInjector implements MembersInjector<TicketViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  /**
   * Keeps the providers rather than their values, so each injectMembers call fetches anew and the
   * provider decides whether instances are shared.
   */
  public TicketViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  public static MembersInjector<TicketViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    return new TicketViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(TicketViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  public static void injectApiService(TicketViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(TicketViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}
