/*
 * Dagger member injector for StoreViewModel. It holds one Provider per injected field.
 * injectMembers takes a value from each provider and assigns it directly to the matching field of
 * the instance. The static inject methods each do one of those assignments and can be called on
 * their own.
 */
package selvaren.com.arrangers.ui.store;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class StoreViewModel_MembersInjector implements MembersInjector<StoreViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  public StoreViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
  }

  /**
   * Factory for the injector that only stores the providers, so no value is requested until
   * injectMembers runs.
   */
  public static MembersInjector<StoreViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    return new StoreViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider);
  }

  /**
   * Direct field writes like this need the target field to be non-private, which is why
   * StoreViewModel's injected fields are package or public.
   */
  public static void injectApiService(StoreViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      StoreViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      StoreViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(
      StoreViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  @Override
  public void injectMembers(StoreViewModel instance) {
    // Each assignment is independent, so the order does not matter. All four fields must be set
    // before any request method in StoreViewModel runs, because those methods read tokenPreference
    // and apiService.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
  }
}
