/*
 * Fills the two @Inject fields of NotifDetailsViewModel from providers. injectMembers asks each
 * provider for one value per call and writes it into the target's package-visible fields through
 * the static inject methods. Those methods can also be called on their own. The view model needs
 * both fields set before readNotification runs.
 */
package selvaren.com.arrangers.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class NotifDetailsViewModel_MembersInjector implements MembersInjector<NotifDetailsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  public NotifDetailsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  public static MembersInjector<NotifDetailsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    return new NotifDetailsViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(NotifDetailsViewModel instance) {
    // apiService is written first, then tokenPreference; whether get() returns a new or shared
    // instance depends on how each provider is bound.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  public static void injectApiService(NotifDetailsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(NotifDetailsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}
