/*
 * Dagger members injector that fills the four dependency fields of a ChallengesViewModel that
 * already exists. The constructor and the static create factory store one provider per dependency.
 * Each static inject method writes one field straight onto the instance, so the fields must be
 * visible from this package. injectMembers asks every provider for a value on each call and
 * assigns the values in a fixed order: API service, token, balance, then league id.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class ChallengesViewModel_MembersInjector implements MembersInjector<ChallengesViewModel> {
  /**
   * A fresh get() happens on every injectMembers call, so whether two view models share an
   * instance depends on how each provider is scoped.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  public ChallengesViewModel_MembersInjector(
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
   * Behaves the same as the constructor; it returns the injector typed as the interface.
   */
  public static MembersInjector<ChallengesViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    return new ChallengesViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider);
  }

  /**
   * Overwrites any earlier value. Tests or other injectors can call it without a provider.
   */
  public static void injectApiService(ChallengesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      ChallengesViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      ChallengesViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(
      ChallengesViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  @Override
  public void injectMembers(ChallengesViewModel instance) {
    // If a provider throws here, the fields later in this sequence stay unset on the instance.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
  }
}
