/*
 * Fills the injected fields of an EditUserInfoViewModel from ten Providers held since
 * construction. injectMembers asks each provider for a value once per call and writes it through a
 * matching static method, one per field. The same static methods let code set a single field
 * alone. No value is checked before it is stored, so whatever a provider returns is written as is.
 */
package selvaren.com.arrangers.ui.settings.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.ChalllengesNotifPreference;
import selvaren.com.arrangers.data.local.user.GoalNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;
import selvaren.com.arrangers.data.local.user.MatchResultNotifPreference;
import selvaren.com.arrangers.data.local.user.MessageNotifPreference;
import selvaren.com.arrangers.data.local.user.NewUserNotifPreference;
import selvaren.com.arrangers.data.local.user.NewsletterNotifPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;

public final class EditUserInfoViewModel_MembersInjector implements MembersInjector<EditUserInfoViewModel> {
  /**
   * One provider per injected field; they are stored once and never replaced, so every
   * injectMembers call reads from the same providers.
   */
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<TokenPreference> tokenPreferenceProvider;
  private final Provider<MessageNotifPreference> messageNotifPreferenceProvider;
  private final Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider;
  private final Provider<NewUserNotifPreference> newUserNotifPreferenceProvider;
  private final Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider;
  private final Provider<GoalNotifPreference> goalNotifPreferenceProvider;
  private final Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider;
  private final Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider;
  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  /**
   * Each argument has a distinct type, so a provider passed in the wrong position fails to compile
   * rather than filling the wrong field.
   */
  public EditUserInfoViewModel_MembersInjector(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<MessageNotifPreference> messageNotifPreferenceProvider,
      Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider,
      Provider<NewUserNotifPreference> newUserNotifPreferenceProvider,
      Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider,
      Provider<GoalNotifPreference> goalNotifPreferenceProvider,
      Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider,
      Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.messageNotifPreferenceProvider = messageNotifPreferenceProvider;
    this.challlengesNotifPreferenceProvider = challlengesNotifPreferenceProvider;
    this.newUserNotifPreferenceProvider = newUserNotifPreferenceProvider;
    this.matchResultNotifPreferenceProvider = matchResultNotifPreferenceProvider;
    this.goalNotifPreferenceProvider = goalNotifPreferenceProvider;
    this.newsletterNotifPreferenceProvider = newsletterNotifPreferenceProvider;
    this.groupChallengesNotifPreferenceProvider = groupChallengesNotifPreferenceProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
  }

  /**
   * Static factory that returns the same object as the constructor, typed as the MembersInjector
   * interface so callers depend only on injectMembers.
   */
  public static MembersInjector<EditUserInfoViewModel> create(
      Provider<ApiService> apiServiceProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<MessageNotifPreference> messageNotifPreferenceProvider,
      Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider,
      Provider<NewUserNotifPreference> newUserNotifPreferenceProvider,
      Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider,
      Provider<GoalNotifPreference> goalNotifPreferenceProvider,
      Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider,
      Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider) {
    return new EditUserInfoViewModel_MembersInjector(apiServiceProvider, tokenPreferenceProvider, messageNotifPreferenceProvider, challlengesNotifPreferenceProvider, newUserNotifPreferenceProvider, matchResultNotifPreferenceProvider, goalNotifPreferenceProvider, newsletterNotifPreferenceProvider, groupChallengesNotifPreferenceProvider, shouldUpdateAdditionalFeedProvider);
  }

  /**
   * Calls get on each provider once, in field order, and stores the result. Whether the objects
   * are shared with other instances depends on each provider's binding. The instance must be
   * non-null, since the first write dereferences it.
   */
  @Override
  public void injectMembers(EditUserInfoViewModel instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectMessageNotifPreference(instance, messageNotifPreferenceProvider.get());
    injectChalllengesNotifPreference(instance, challlengesNotifPreferenceProvider.get());
    injectNewUserNotifPreference(instance, newUserNotifPreferenceProvider.get());
    injectMatchResultNotifPreference(instance, matchResultNotifPreferenceProvider.get());
    injectGoalNotifPreference(instance, goalNotifPreferenceProvider.get());
    injectNewsletterNotifPreference(instance, newsletterNotifPreferenceProvider.get());
    injectGroupChallengesNotifPreference(instance, groupChallengesNotifPreferenceProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
  }

  /**
   * apiService has no access modifier in the ViewModel, so this direct write compiles only while
   * both classes share a package.
   */
  public static void injectApiService(EditUserInfoViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The same package rule as apiService applies, because tokenPreference is also package-private.
   */
  public static void injectTokenPreference(EditUserInfoViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  /**
   * The notification preference fields are public, so these writes would work from any package.
   */
  public static void injectMessageNotifPreference(EditUserInfoViewModel instance,
      MessageNotifPreference messageNotifPreference) {
    instance.messageNotifPreference = messageNotifPreference;
  }

  /**
   * The field name used here must match the ViewModel's field exactly, letter for letter, or this
   * write stops compiling.
   */
  public static void injectChalllengesNotifPreference(EditUserInfoViewModel instance,
      ChalllengesNotifPreference challlengesNotifPreference) {
    instance.challlengesNotifPreference = challlengesNotifPreference;
  }

  /**
   * Plain assignment with no check; a null from the provider is stored as null.
   */
  public static void injectNewUserNotifPreference(EditUserInfoViewModel instance,
      NewUserNotifPreference newUserNotifPreference) {
    instance.newUserNotifPreference = newUserNotifPreference;
  }

  public static void injectMatchResultNotifPreference(EditUserInfoViewModel instance,
      MatchResultNotifPreference matchResultNotifPreference) {
    instance.matchResultNotifPreference = matchResultNotifPreference;
  }

  public static void injectGoalNotifPreference(EditUserInfoViewModel instance,
      GoalNotifPreference goalNotifPreference) {
    instance.goalNotifPreference = goalNotifPreference;
  }

  public static void injectNewsletterNotifPreference(EditUserInfoViewModel instance,
      NewsletterNotifPreference newsletterNotifPreference) {
    instance.newsletterNotifPreference = newsletterNotifPreference;
  }

  public static void injectGroupChallengesNotifPreference(EditUserInfoViewModel instance,
      GroupChallengesNotifPreference groupChallengesNotifPreference) {
    instance.groupChallengesNotifPreference = groupChallengesNotifPreference;
  }

  /**
   * shouldUpdateAdditionalFeed is the preference the account fragment writes after a successful
   * update, so that call needs this field set beforehand.
   */
  public static void injectShouldUpdateAdditionalFeed(EditUserInfoViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }
}
