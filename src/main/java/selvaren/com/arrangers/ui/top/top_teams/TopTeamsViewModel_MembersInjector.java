/*
 * Fills the four dependency fields of a TopTeamsViewModel (the API service and the token, balance
 * and league-id preferences) from providers kept since construction. injectMembers asks each
 * provider for a value in a fixed order and hands it to the matching static setter, which assigns
 * the view model's field directly. The static setters can also be called alone to set a single
 * field, and the direct assignment requires those fields to be non-private and visible from this
 * package.
 */
package selvaren.com.arrangers.ui.top.top_teams;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

/**
 * Holds one provider per injected field, and the same providers serve every instance this injector
 * fills.
 */
public final class TopTeamsViewModel_MembersInjector implements MembersInjector<TopTeamsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  public TopTeamsViewModel_MembersInjector(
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
   * Factory that does exactly what the constructor does and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TopTeamsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    return new TopTeamsViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider);
  }

  /**
   * Every call invokes get() on all four providers, so whether a view model receives fresh or
   * shared objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(TopTeamsViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
  }

  public static void injectApiService(TopTeamsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      TopTeamsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      TopTeamsViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(
      TopTeamsViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }
}
