/*
 * Sets the four injected fields of a past-matches view model from providers. injectMembers takes
 * one value from each provider at the moment it runs and hands it to the matching static setter.
 * Each setter writes the package-private field directly.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class PastMatchesViewModel_MembersInjector implements MembersInjector<PastMatchesViewModel> {
  /**
   * Providers are stored rather than values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  public PastMatchesViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
  }

  /**
   * Factory equal to the constructor, for callers that build the injector from its four providers.
   */
  public static MembersInjector<PastMatchesViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    return new PastMatchesViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider, balancePreferenceProvider, leagueIdPreferenceProvider);
  }

  @Override
  public void injectMembers(PastMatchesViewModel instance) {
    // Fields are filled in the order api service, token, balance, league id. A provider that
    // throws leaves the later fields unset.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
  }

  /**
   * These static setters let other code fill one field of an existing view model without an
   * injector; the value is stored as given.
   */
  public static void injectApiService(PastMatchesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(PastMatchesViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(PastMatchesViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(PastMatchesViewModel instance,
      LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }
}
