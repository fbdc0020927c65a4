/*
 * Fills the injected fields of a TeamDetailsViewModel from six Dagger providers. The providers are
 * fixed at construction, either through the constructor or through the equivalent create factory.
 * Each time injectMembers runs it asks every provider for a value and assigns it through the
 * matching static inject method. Those static methods can also set a single field on their own.
 * They write the fields directly, which works because the view model's fields are non-private and
 * this class is in the same package.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class TeamDetailsViewModel_MembersInjector implements MembersInjector<TeamDetailsViewModel> {
  /**
   * One provider for each injected field; each is kept for the injector's lifetime and queried
   * anew on every injection.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<ShouldUpdateFeed> shouldUpdateFeedProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  public TeamDetailsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.shouldUpdateFeedProvider = shouldUpdateFeedProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TeamDetailsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new TeamDetailsViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider,
        shouldUpdateFeedProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  @Override
  public void injectMembers(TeamDetailsViewModel instance) {
    // Each get() may give a shared or a fresh instance, depending on how the binding is scoped;
    // the fields are set in this fixed order, and none depends on another.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectShouldUpdateFeed(instance, shouldUpdateFeedProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null from a provider is stored as is.
   */
  public static void injectApiService(TeamDetailsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(TeamDetailsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(TeamDetailsViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(TeamDetailsViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectShouldUpdateFeed(TeamDetailsViewModel instance, ShouldUpdateFeed shouldUpdateFeed) {
    instance.shouldUpdateFeed = shouldUpdateFeed;
  }

  public static void injectShouldUpdateAdditionalFeed(TeamDetailsViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
