/*
 * Fills MatchInnerViewModel's apiService and tokenPreference fields from two providers.
 * injectMembers takes a value from each provider on every call and writes it through the static
 * setters, which can also be called on their own.
 */
package selvaren.com.arrangers.ui.match_inner;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class MatchInnerViewModel_MembersInjector implements MembersInjector<MatchInnerViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  public MatchInnerViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
  }

  public static MembersInjector<MatchInnerViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider) {
    return new MatchInnerViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider);
  }

  @Override
  public void injectMembers(MatchInnerViewModel instance) {
    // Each provider's get is called once per injection, ApiService first and TokenPreference
    // second.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
  }

  /**
   * Writes the package-visible field directly, which works only because this class is in the view
   * model's package.
   */
  public static void injectApiService(MatchInnerViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(MatchInnerViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }
}
