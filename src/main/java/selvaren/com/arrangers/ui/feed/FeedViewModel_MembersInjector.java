/*
 * Fills the fourteen injectable fields of a FeedViewModel with one ApiService and thirteen user
 * preference and feed flag objects. The constructor and the static create method only store the
 * providers. Nothing is resolved until injectMembers runs; it calls get once on each provider and
 * passes the result to the matching static inject method. Each static inject method is a single
 * field assignment, so it can also be called on its own to set one dependency without the other
 * providers. The fields it writes on FeedViewModel are assigned from another class in the same
 * package, so none of them can be private.
 */
package selvaren.com.arrangers.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.GroupTextPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.RuleConfigPreference;
import selvaren.com.arrangers.data.local.user.ShareLinkPreference;
import selvaren.com.arrangers.data.local.user.ShareTextPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class FeedViewModel_MembersInjector implements MembersInjector<FeedViewModel> {
  /**
   * Each provider stays unresolved until injectMembers calls get on it. Whether every view model
   * receives the same object or a new one depends on the binding behind the provider, not on this
   * class.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<HasUserNamePreference> hasUserNamePreferenceProvider;

  private final Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<UserImagePreference> userImagePreferenceProvider;

  private final Provider<ShareLinkPreference> shareLinkPreferenceProvider;

  private final Provider<ShareTextPreference> shareTextPreferenceProvider;

  private final Provider<GroupLinkPreference> groupLinkPreferenceProvider;

  private final Provider<GroupTextPreference> groupTextPreferenceProvider;

  private final Provider<RuleConfigPreference> ruleConfigPreferenceProvider;

  private final Provider<ShouldUpdateFeed> shouldUpdateFeedProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  /**
   * Stores the providers exactly as passed, one per field, with no checks. A null provider only
   * fails, with a NullPointerException, when injectMembers calls get on it.
   */
  public FeedViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider,
      Provider<ShareLinkPreference> shareLinkPreferenceProvider,
      Provider<ShareTextPreference> shareTextPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<GroupTextPreference> groupTextPreferenceProvider,
      Provider<RuleConfigPreference> ruleConfigPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.hasUserNamePreferenceProvider = hasUserNamePreferenceProvider;
    this.isUserTrainingPreferenceProvider = isUserTrainingPreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.userImagePreferenceProvider = userImagePreferenceProvider;
    this.shareLinkPreferenceProvider = shareLinkPreferenceProvider;
    this.shareTextPreferenceProvider = shareTextPreferenceProvider;
    this.groupLinkPreferenceProvider = groupLinkPreferenceProvider;
    this.groupTextPreferenceProvider = groupTextPreferenceProvider;
    this.ruleConfigPreferenceProvider = ruleConfigPreferenceProvider;
    this.shouldUpdateFeedProvider = shouldUpdateFeedProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory that builds a new injector on every call. Its parameters map one to one onto
   * the constructor's, and each has a distinct type, so passing them in the wrong order would not
   * compile.
   */
  public static MembersInjector<FeedViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider,
      Provider<ShareLinkPreference> shareLinkPreferenceProvider,
      Provider<ShareTextPreference> shareTextPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<GroupTextPreference> groupTextPreferenceProvider,
      Provider<RuleConfigPreference> ruleConfigPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new FeedViewModel_MembersInjector(
        apiServiceProvider,
        tokenPreferenceProvider,
        balancePreferenceProvider,
        hasUserNamePreferenceProvider,
        isUserTrainingPreferenceProvider,
        leagueIdPreferenceProvider,
        userImagePreferenceProvider,
        shareLinkPreferenceProvider,
        shareTextPreferenceProvider,
        groupLinkPreferenceProvider,
        groupTextPreferenceProvider,
        ruleConfigPreferenceProvider,
        shouldUpdateFeedProvider,
        shouldUpdateAdditionalFeedProvider);
  }

  /**
   * Resolves and assigns all fourteen dependencies in a fixed order: the API service first, then
   * the preferences, and the two feed update flags last. Each get happens just before its
   * assignment. If one provider throws, the fields before it are already set and the fields after
   * it are left untouched.
   */
  @Override
  public void injectMembers(FeedViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectHasUserNamePreference(instance, hasUserNamePreferenceProvider.get());
    injectIsUserTrainingPreference(instance, isUserTrainingPreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectUserImagePreference(instance, userImagePreferenceProvider.get());
    injectShareLinkPreference(instance, shareLinkPreferenceProvider.get());
    injectShareTextPreference(instance, shareTextPreferenceProvider.get());
    injectGroupLinkPreference(instance, groupLinkPreferenceProvider.get());
    injectGroupTextPreference(instance, groupTextPreferenceProvider.get());
    // Nothing here depends on this order, because each step writes only its own field and reads
    // nothing from the instance.
    injectRuleConfigPreference(instance, ruleConfigPreferenceProvider.get());
    injectShouldUpdateFeed(instance, shouldUpdateFeedProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * Writes the field directly without checking the value, so passing null leaves the view model
   * with no API service. Every inject method below behaves the same way.
   */
  public static void injectApiService(FeedViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The remaining inject methods follow the same pattern: one parameter type, one field of that
   * name on FeedViewModel, and one assignment with no return value.
   */
  public static void injectTokenPreference(FeedViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectBalancePreference(FeedViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  public static void injectHasUserNamePreference(FeedViewModel instance,
      HasUserNamePreference hasUserNamePreference) {
    instance.hasUserNamePreference = hasUserNamePreference;
  }

  public static void injectIsUserTrainingPreference(FeedViewModel instance,
      IsUserTrainingPreference isUserTrainingPreference) {
    instance.isUserTrainingPreference = isUserTrainingPreference;
  }

  public static void injectLeagueIdPreference(FeedViewModel instance,
      LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectUserImagePreference(FeedViewModel instance,
      UserImagePreference userImagePreference) {
    instance.userImagePreference = userImagePreference;
  }

  public static void injectShareLinkPreference(FeedViewModel instance,
      ShareLinkPreference shareLinkPreference) {
    instance.shareLinkPreference = shareLinkPreference;
  }

  public static void injectShareTextPreference(FeedViewModel instance,
      ShareTextPreference shareTextPreference) {
    instance.shareTextPreference = shareTextPreference;
  }

  public static void injectGroupLinkPreference(FeedViewModel instance,
      GroupLinkPreference groupLinkPreference) {
    instance.groupLinkPreference = groupLinkPreference;
  }

  public static void injectGroupTextPreference(FeedViewModel instance,
      GroupTextPreference groupTextPreference) {
    instance.groupTextPreference = groupTextPreference;
  }

  public static void injectRuleConfigPreference(FeedViewModel instance,
      RuleConfigPreference ruleConfigPreference) {
    instance.ruleConfigPreference = ruleConfigPreference;
  }

  /**
   * The two feed flag setters are the last ones injectMembers calls, after every preference is
   * already in place.
   */
  public static void injectShouldUpdateFeed(FeedViewModel instance,
      ShouldUpdateFeed shouldUpdateFeed) {
    instance.shouldUpdateFeed = shouldUpdateFeed;
  }

  public static void injectShouldUpdateAdditionalFeed(FeedViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
