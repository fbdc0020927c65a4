/*
 * Fills the apiService and tokenPreference fields of a NewsViewModel from two Dagger providers. It
 * asks each provider for a value on every injectMembers call and assigns it through the static
 * inject methods, which can also be called alone.
 */
package selvaren.com.arrangers.ui.news;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class NewsViewModel_MembersInjector implements MembersInjector<NewsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  public NewsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  public static MembersInjector<NewsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    // Same as calling the constructor.
    return new NewsViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(NewsViewModel instance) {
    // Both fields are written directly, so they must stay non-private and in this package; get()
    // may return a shared or a new instance, depending on scoping.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  public static void injectApiService(NewsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(NewsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}
