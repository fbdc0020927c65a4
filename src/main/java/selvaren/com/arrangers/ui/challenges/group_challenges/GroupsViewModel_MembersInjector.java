/*
 * Fills the six @Inject fields of GroupsViewModel from Dagger providers, because that class is
 * built with a no-argument constructor. create builds an injector around the providers.
 * injectMembers asks each provider for one value at call time and hands it to a matching static
 * setter. The setters also work alone to set one field. Injection must happen before any
 * GroupsViewModel request method runs, because those methods read apiService and tokenPreference.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UpdateGroupChallenges;
import selvaren.com.arrangers.data.network.ApiService;

public final class GroupsViewModel_MembersInjector implements MembersInjector<GroupsViewModel> {
  /**
   * Providers are stored, not values: get is called on each one during every injectMembers call,
   * so what an instance receives depends on how each binding is scoped.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<UpdateGroupChallenges> updateGroupChallengesProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  public GroupsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UpdateGroupChallenges> updateGroupChallengesProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.updateGroupChallengesProvider = updateGroupChallengesProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and performs no resolution; nothing
   * is fetched until injectMembers runs.
   */
  public static MembersInjector<GroupsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<UpdateGroupChallenges> updateGroupChallengesProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new GroupsViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        updateGroupChallengesProvider,
        balancePreferenceProvider,
        leagueIdPreferenceProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  /**
   * Calls all six setters in field-declaration order. Each provider's get runs here, so a failing
   * binding surfaces during injection rather than later.
   */
  @Override
  public void injectMembers(GroupsViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectUpdateGroupChallenges(instance, updateGroupChallengesProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Writes the field directly. This works for the package-private apiService and tokenPreference
   * because this class is in the same package as GroupsViewModel.
   */
  public static void injectApiService(GroupsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(GroupsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  /**
   * Like the other setters, this one overwrites any value already in the field, so re-injecting an
   * instance replaces its dependencies.
   */
  public static void injectUpdateGroupChallenges(GroupsViewModel instance, UpdateGroupChallenges updateGroupChallenges) {
    instance.updateGroupChallenges = updateGroupChallenges;
  }

  public static void injectBalancePreference(GroupsViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectLeagueIdPreference(GroupsViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectShouldUpdateAdditionalFeed(GroupsViewModel instance, ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
