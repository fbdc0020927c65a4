/*
 * Fills the dependency fields of a CreateTeamViewModel from seven providers, one per field. A
 * caller builds the injector once through create or the constructor. Each later injectMembers call
 * asks every provider for a value with get and writes it into the matching field of the given
 * instance through the static inject methods. Those static setters can also be called one at a
 * time with a value already in hand, skipping the providers. The fields are assigned directly, so
 * they must be reachable from this package.
 */
package selvaren.com.arrangers.ui.create_team;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class CreateTeamViewModel_MembersInjector implements MembersInjector<CreateTeamViewModel> {
  /**
   * Providers are kept instead of values, so each injectMembers call obtains its values at that
   * moment. Whether get hands back a new or a shared object depends on the provider.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<ShouldUpdateFeed> shouldUpdateFeedProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  /**
   * The seven providers are stored without any check; a null provider fails only when
   * injectMembers calls get on it.
   */
  public CreateTeamViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.isUserTrainingPreferenceProvider = isUserTrainingPreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.shouldUpdateFeedProvider = shouldUpdateFeedProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor and returns the injector typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CreateTeamViewModel> create(
      Provider<ApiService> apiServiceProvider, Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new CreateTeamViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider,
        balancePreferenceProvider, isUserTrainingPreferenceProvider, leagueIdPreferenceProvider,
        shouldUpdateFeedProvider, shouldUpdateAdditionalFeedProvider);
  }

  /**
   * Fields are written in a fixed order, from apiService first to shouldUpdateAdditionalFeed last.
   * If a provider's get throws, the fields set before it keep their new values and the later ones
   * keep their old values.
   */
  @Override
  public void injectMembers(CreateTeamViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectIsUserTrainingPreference(instance, isUserTrainingPreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectShouldUpdateFeed(instance, shouldUpdateFeedProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Plain field assignment with no check, so a null value is stored as it is; the other inject
   * methods below behave the same way.
   */
  public static void injectApiService(CreateTeamViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(CreateTeamViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(CreateTeamViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectIsUserTrainingPreference(CreateTeamViewModel instance,
      IsUserTrainingPreference isUserTrainingPreference) {
    instance.isUserTrainingPreference = isUserTrainingPreference;
  }

  public static void injectLeagueIdPreference(CreateTeamViewModel instance,
      LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectShouldUpdateFeed(CreateTeamViewModel instance,
      ShouldUpdateFeed shouldUpdateFeed) {
    instance.shouldUpdateFeed = shouldUpdateFeed;
  }

  public static void injectShouldUpdateAdditionalFeed(CreateTeamViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
