/*
 * Sets the four injected fields of a FutureMatchesViewModel from Dagger providers. create or the
 * constructor stores one provider per field. injectMembers then asks each provider for a value and
 * hands it to the matching static setter, which assigns the field directly, so the model must
 * already exist when injection runs.
 */
package selvaren.com.arrangers.ui.match.future_matches;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class FutureMatchesViewModel_MembersInjector
    implements MembersInjector<FutureMatchesViewModel> {
  /**
   * One provider per injected field; get is called afresh on each injectMembers call, so whether
   * the same instance comes back depends on the provider's scope.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  public FutureMatchesViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<FutureMatchesViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider) {
    return new FutureMatchesViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider);
  }

  @Override
  public void injectMembers(FutureMatchesViewModel instance) {
    // Fields are filled in this fixed order; a provider that throws leaves the later fields unset.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
  }

  /**
   * Each setter writes straight into a package-private field, which is why this class sits in the
   * model's package; it can also be called alone to set a single field.
   */
  public static void injectApiService(
      FutureMatchesViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(
      FutureMatchesViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(
      FutureMatchesViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(
      FutureMatchesViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }
}
