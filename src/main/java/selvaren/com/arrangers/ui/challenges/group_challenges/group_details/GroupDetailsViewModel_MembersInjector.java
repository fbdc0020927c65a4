/*
 * Dagger members injector for GroupDetailsViewModel. It holds one Provider per injected field.
 * Each injectMembers call asks every provider for an instance and writes it to the matching field
 * through a static inject method. create and the constructor only store the providers, and nothing
 * is fetched before injectMembers runs. The static methods can also set a single field on its own.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.GroupTextPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

/**
 * Sets the dependency fields of GroupDetailsViewModel. The group link and text preferences are
 * stored in the fields inviteLinkPrefix and inviteLinkSuffix, which the fragment reads.
 */
public final class GroupDetailsViewModel_MembersInjector implements MembersInjector<GroupDetailsViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<GroupLinkPreference> groupLinkPreferenceProvider;

  private final Provider<GroupTextPreference> groupTextPreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public GroupDetailsViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<GroupTextPreference> groupTextPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.groupLinkPreferenceProvider = groupLinkPreferenceProvider;
    this.groupTextPreferenceProvider = groupTextPreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<GroupDetailsViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<GroupTextPreference> groupTextPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new GroupDetailsViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        groupLinkPreferenceProvider,
        groupTextPreferenceProvider,
        leagueIdPreferenceProvider,
        balancePreferenceProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  @Override
  public void injectMembers(GroupDetailsViewModel instance) {
    // Fields are set one after another. The order has no effect, because each inject method only
    // assigns its own field.
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectGroupLinkPreference(instance, groupLinkPreferenceProvider.get());
    injectGroupTextPreference(instance, groupTextPreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works because this class is in the same
   * package as the ViewModel.
   */
  public static void injectApiService(GroupDetailsViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectTokenPreference(GroupDetailsViewModel instance, TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  /**
   * These methods write the ViewModel's fields by name, so renaming a field there means changing
   * the matching assignment here.
   */
  public static void injectGroupLinkPreference(GroupDetailsViewModel instance, GroupLinkPreference groupLinkPreference) {
    instance.inviteLinkPrefix = groupLinkPreference;
  }

  public static void injectGroupTextPreference(GroupDetailsViewModel instance, GroupTextPreference groupTextPreference) {
    instance.inviteLinkSuffix = groupTextPreference;
  }

  public static void injectLeagueIdPreference(GroupDetailsViewModel instance, LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectBalancePreference(GroupDetailsViewModel instance, BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectShouldUpdateAdditionalFeed(GroupDetailsViewModel instance, ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
