/*
 * Fills the @Inject fields of UserAccountViewModel by implementing Dagger's MembersInjector
 * contract. It is built with one Provider per injected field (twenty-five in all) and keeps them
 * in final fields. injectMembers then calls get() on each provider once and hands the result to a
 * static inject method that assigns the matching field of the given instance. The static methods
 * can also be called on their own to set a single field without any provider. Whether a call
 * returns a new or a shared object depends on how each dependency is bound, not on this class.
 */
package selvaren.com.arrangers.ui.settings.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ChalllengesNotifPreference;
import selvaren.com.arrangers.data.local.user.EmailPreference;
import selvaren.com.arrangers.data.local.user.FcmTokenPreference;
import selvaren.com.arrangers.data.local.user.GoalNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.MatchResultNotifPreference;
import selvaren.com.arrangers.data.local.user.MessageNotifPreference;
import selvaren.com.arrangers.data.local.user.NewUserNotifPreference;
import selvaren.com.arrangers.data.local.user.NewsletterNotifPreference;
import selvaren.com.arrangers.data.local.user.ReferencesPreference;
import selvaren.com.arrangers.data.local.user.RuleConfigPreference;
import selvaren.com.arrangers.data.local.user.ShareLinkPreference;
import selvaren.com.arrangers.data.local.user.ShareTextPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UpdateGroupChallenges;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.local.user.UserPhonePreference;
import selvaren.com.arrangers.data.network.ApiService;

/**
 * The type argument ties this injector to UserAccountViewModel alone; each injected field there
 * has exactly one provider here.
 */
public final class UserAccountViewModel_MembersInjector implements MembersInjector<UserAccountViewModel> {
  /**
   * Its object becomes the client that all four request methods of the ViewModel call.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UpdateGroupChallenges> updateGroupChallengesProvider;

  /**
   * Supplies the preference whose value getUserInfo and logout send as the session token.
   */
  private final Provider<TokenPreference> tokenPreferenceProvider;

  private final Provider<BalancePreference> balancePreferenceProvider;

  private final Provider<HasUserNamePreference> hasUserNamePreferenceProvider;

  private final Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider;

  private final Provider<LeagueIdPreference> leagueIdPreferenceProvider;

  private final Provider<ReferencesPreference> referencesPreferenceProvider;

  private final Provider<UserPhonePreference> userPhonePreferenceProvider;

  private final Provider<MessageNotifPreference> messageNotifPreferenceProvider;

  private final Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider;

  private final Provider<NewUserNotifPreference> newUserNotifPreferenceProvider;

  private final Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider;

  private final Provider<GoalNotifPreference> goalNotifPreferenceProvider;

  private final Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider;

  /**
   * Starts with a lower-case g, while the ViewModel field it fills starts with a capital G;
   * injectGroupChallengesNotifPreference links the two.
   */
  private final Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider;

  /**
   * Supplies the preference that logout reads to build its TokenRequest body.
   */
  private final Provider<FcmTokenPreference> fcmTokenPreferenceProvider;

  private final Provider<GroupLinkPreference> groupLinkPreferenceProvider;

  private final Provider<ShouldUpdateFeed> shouldUpdateFeedProvider;

  private final Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider;

  private final Provider<ShareLinkPreference> shareLinkPreferenceProvider;

  private final Provider<ShareTextPreference> shareTextPreferenceProvider;

  private final Provider<RuleConfigPreference> ruleConfigPreferenceProvider;

  private final Provider<EmailPreference> emailPreferenceProvider;

  /**
   * Last of the twenty-five providers; declaration order follows the ViewModel's field order.
   */
  private final Provider<UserImagePreference> userImagePreferenceProvider;

  /**
   * Parameters are positional and stored without null checks, so a null provider only fails later,
   * when injectMembers calls get() on it. All twenty-five parameter types differ, so passing
   * arguments in the wrong order does not compile.
   */
  public UserAccountViewModel_MembersInjector(Provider<ApiService> apiServiceProvider,
      Provider<UpdateGroupChallenges> updateGroupChallengesProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ReferencesPreference> referencesPreferenceProvider,
      Provider<UserPhonePreference> userPhonePreferenceProvider,
      Provider<MessageNotifPreference> messageNotifPreferenceProvider,
      Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider,
      Provider<NewUserNotifPreference> newUserNotifPreferenceProvider,
      Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider,
      Provider<GoalNotifPreference> goalNotifPreferenceProvider,
      Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider,
      Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider,
      Provider<FcmTokenPreference> fcmTokenPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider,
      Provider<ShareLinkPreference> shareLinkPreferenceProvider,
      Provider<ShareTextPreference> shareTextPreferenceProvider,
      Provider<RuleConfigPreference> ruleConfigPreferenceProvider,
      Provider<EmailPreference> emailPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    // Only the reference is stored; get() is deferred until injectMembers, so building the
    // injector creates no dependencies.
    this.apiServiceProvider = apiServiceProvider;
    this.updateGroupChallengesProvider = updateGroupChallengesProvider;
    this.tokenPreferenceProvider = tokenPreferenceProvider;
    this.balancePreferenceProvider = balancePreferenceProvider;
    this.hasUserNamePreferenceProvider = hasUserNamePreferenceProvider;
    this.isUserTrainingPreferenceProvider = isUserTrainingPreferenceProvider;
    this.leagueIdPreferenceProvider = leagueIdPreferenceProvider;
    this.referencesPreferenceProvider = referencesPreferenceProvider;
    this.userPhonePreferenceProvider = userPhonePreferenceProvider;
    this.messageNotifPreferenceProvider = messageNotifPreferenceProvider;
    this.challlengesNotifPreferenceProvider = challlengesNotifPreferenceProvider;
    this.newUserNotifPreferenceProvider = newUserNotifPreferenceProvider;
    this.matchResultNotifPreferenceProvider = matchResultNotifPreferenceProvider;
    this.goalNotifPreferenceProvider = goalNotifPreferenceProvider;
    this.newsletterNotifPreferenceProvider = newsletterNotifPreferenceProvider;
    this.groupChallengesNotifPreferenceProvider = groupChallengesNotifPreferenceProvider;
    this.fcmTokenPreferenceProvider = fcmTokenPreferenceProvider;
    this.groupLinkPreferenceProvider = groupLinkPreferenceProvider;
    this.shouldUpdateFeedProvider = shouldUpdateFeedProvider;
    this.shouldUpdateAdditionalFeedProvider = shouldUpdateAdditionalFeedProvider;
    this.shareLinkPreferenceProvider = shareLinkPreferenceProvider;
    this.shareTextPreferenceProvider = shareTextPreferenceProvider;
    this.ruleConfigPreferenceProvider = ruleConfigPreferenceProvider;
    this.emailPreferenceProvider = emailPreferenceProvider;
    this.userImagePreferenceProvider = userImagePreferenceProvider;
  }

  /**
   * Static factory that returns the injector through the MembersInjector interface, so callers
   * depend on that contract and not on this class.
   */
  public static MembersInjector<UserAccountViewModel> create(Provider<ApiService> apiServiceProvider,
      Provider<UpdateGroupChallenges> updateGroupChallengesProvider,
      Provider<TokenPreference> tokenPreferenceProvider,
      Provider<BalancePreference> balancePreferenceProvider,
      Provider<HasUserNamePreference> hasUserNamePreferenceProvider,
      Provider<IsUserTrainingPreference> isUserTrainingPreferenceProvider,
      Provider<LeagueIdPreference> leagueIdPreferenceProvider,
      Provider<ReferencesPreference> referencesPreferenceProvider,
      Provider<UserPhonePreference> userPhonePreferenceProvider,
      Provider<MessageNotifPreference> messageNotifPreferenceProvider,
      Provider<ChalllengesNotifPreference> challlengesNotifPreferenceProvider,
      Provider<NewUserNotifPreference> newUserNotifPreferenceProvider,
      Provider<MatchResultNotifPreference> matchResultNotifPreferenceProvider,
      Provider<GoalNotifPreference> goalNotifPreferenceProvider,
      Provider<NewsletterNotifPreference> newsletterNotifPreferenceProvider,
      Provider<GroupChallengesNotifPreference> groupChallengesNotifPreferenceProvider,
      Provider<FcmTokenPreference> fcmTokenPreferenceProvider,
      Provider<GroupLinkPreference> groupLinkPreferenceProvider,
      Provider<ShouldUpdateFeed> shouldUpdateFeedProvider,
      Provider<ShouldUpdateAdditionalFeed> shouldUpdateAdditionalFeedProvider,
      Provider<ShareLinkPreference> shareLinkPreferenceProvider,
      Provider<ShareTextPreference> shareTextPreferenceProvider,
      Provider<RuleConfigPreference> ruleConfigPreferenceProvider,
      Provider<EmailPreference> emailPreferenceProvider,
      Provider<UserImagePreference> userImagePreferenceProvider) {
    // Forwards the providers in the same order the constructor declares them.
    return new UserAccountViewModel_MembersInjector(apiServiceProvider, updateGroupChallengesProvider, tokenPreferenceProvider, balancePreferenceProvider, hasUserNamePreferenceProvider, isUserTrainingPreferenceProvider, leagueIdPreferenceProvider, referencesPreferenceProvider, userPhonePreferenceProvider, messageNotifPreferenceProvider, challlengesNotifPreferenceProvider, newUserNotifPreferenceProvider, matchResultNotifPreferenceProvider, goalNotifPreferenceProvider, newsletterNotifPreferenceProvider, groupChallengesNotifPreferenceProvider, fcmTokenPreferenceProvider, groupLinkPreferenceProvider, shouldUpdateFeedProvider, shouldUpdateAdditionalFeedProvider, shareLinkPreferenceProvider, shareTextPreferenceProvider, ruleConfigPreferenceProvider, emailPreferenceProvider, userImagePreferenceProvider);
  }

  /**
   * Writes the package-private field directly, which works only because both classes are in the
   * same package; making the field private would break this line. Like every static inject method,
   * it needs no provider and can set one field on any instance.
   */
  public static void injectApiService(UserAccountViewModel instance, ApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The static inject methods are ordered by name, while injectMembers calls them in the
   * ViewModel's field order; their order here has no effect.
   */
  public static void injectBalancePreference(UserAccountViewModel instance,
      BalancePreference balancePreference) {
    instance.balancePreference = balancePreference;
  }

  /**
   * The method and field names keep the triple l of the type name.
   */
  public static void injectChalllengesNotifPreference(UserAccountViewModel instance,
      ChalllengesNotifPreference challlengesNotifPreference) {
    instance.challlengesNotifPreference = challlengesNotifPreference;
  }

  public static void injectEmailPreference(UserAccountViewModel instance,
      EmailPreference emailPreference) {
    instance.emailPreference = emailPreference;
  }

  /**
   * The field assigned here is read by logout when it builds the TokenRequest.
   */
  public static void injectFcmTokenPreference(UserAccountViewModel instance,
      FcmTokenPreference fcmTokenPreference) {
    instance.fcmTokenPreference = fcmTokenPreference;
  }

  public static void injectGoalNotifPreference(UserAccountViewModel instance,
      GoalNotifPreference goalNotifPreference) {
    instance.goalNotifPreference = goalNotifPreference;
  }

  /**
   * The parameter shares its type's name; in the assignment, the bare name refers to the parameter
   * and instance.GroupChallengesNotifPreference to the field.
   */
  public static void injectGroupChallengesNotifPreference(UserAccountViewModel instance,
      GroupChallengesNotifPreference GroupChallengesNotifPreference) {
    instance.GroupChallengesNotifPreference = GroupChallengesNotifPreference;
  }

  public static void injectGroupLinkPreference(UserAccountViewModel instance,
      GroupLinkPreference groupLinkPreference) {
    // Plain reference assignment; a null argument is stored as is.
    instance.groupLinkPreference = groupLinkPreference;
  }

  public static void injectHasUserNamePreference(UserAccountViewModel instance,
      HasUserNamePreference hasUserNamePreference) {
    instance.hasUserNamePreference = hasUserNamePreference;
  }

  public static void injectIsUserTrainingPreference(UserAccountViewModel instance,
      IsUserTrainingPreference isUserTrainingPreference) {
    instance.isUserTrainingPreference = isUserTrainingPreference;
  }

  public static void injectLeagueIdPreference(UserAccountViewModel instance,
      LeagueIdPreference leagueIdPreference) {
    instance.leagueIdPreference = leagueIdPreference;
  }

  public static void injectMatchResultNotifPreference(UserAccountViewModel instance,
      MatchResultNotifPreference matchResultNotifPreference) {
    instance.matchResultNotifPreference = matchResultNotifPreference;
  }

  public static void injectMessageNotifPreference(UserAccountViewModel instance,
      MessageNotifPreference messageNotifPreference) {
    instance.messageNotifPreference = messageNotifPreference;
  }

  public static void injectNewUserNotifPreference(UserAccountViewModel instance,
      NewUserNotifPreference newUserNotifPreference) {
    instance.newUserNotifPreference = newUserNotifPreference;
  }

  public static void injectNewsletterNotifPreference(UserAccountViewModel instance,
      NewsletterNotifPreference newsletterNotifPreference) {
    instance.newsletterNotifPreference = newsletterNotifPreference;
  }

  public static void injectReferencesPreference(UserAccountViewModel instance,
      ReferencesPreference referencesPreference) {
    instance.referencesPreference = referencesPreference;
  }

  public static void injectRuleConfigPreference(UserAccountViewModel instance,
      RuleConfigPreference ruleConfigPreference) {
    instance.ruleConfigPreference = ruleConfigPreference;
  }

  public static void injectShareLinkPreference(UserAccountViewModel instance,
      ShareLinkPreference shareLinkPreference) {
    instance.shareLinkPreference = shareLinkPreference;
  }

  public static void injectShareTextPreference(UserAccountViewModel instance,
      ShareTextPreference shareTextPreference) {
    instance.shareTextPreference = shareTextPreference;
  }

  public static void injectShouldUpdateAdditionalFeed(UserAccountViewModel instance,
      ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed) {
    instance.shouldUpdateAdditionalFeed = shouldUpdateAdditionalFeed;
  }

  public static void injectShouldUpdateFeed(UserAccountViewModel instance,
      ShouldUpdateFeed shouldUpdateFeed) {
    instance.shouldUpdateFeed = shouldUpdateFeed;
  }

  /**
   * Sets the field whose get() getUserInfo and logout call; until it runs, those methods throw
   * NullPointerException there.
   */
  public static void injectTokenPreference(UserAccountViewModel instance,
      TokenPreference tokenPreference) {
    instance.tokenPreference = tokenPreference;
  }

  public static void injectUpdateGroupChallenges(UserAccountViewModel instance,
      UpdateGroupChallenges updateGroupChallenges) {
    instance.updateGroupChallenges = updateGroupChallenges;
  }

  public static void injectUserImagePreference(UserAccountViewModel instance,
      UserImagePreference userImagePreference) {
    // Plain reference assignment; a null argument is stored as is.
    instance.userImagePreference = userImagePreference;
  }

  public static void injectUserPhonePreference(UserAccountViewModel instance,
      UserPhonePreference userPhonePreference) {
    // Last static setter; assigns the public field directly.
    instance.userPhonePreference = userPhonePreference;
  }

  /**
   * Must run before any request method of the ViewModel, because its constructor sets nothing.
   * Each call takes one get() from every provider and overwrites all twenty-five fields, so
   * calling it again replaces earlier dependencies. Each provider is read just before its field is
   * assigned, so if a get() throws, the fields before it are already set and the rest keep their
   * old values. A null instance throws NullPointerException at the first assignment, after the
   * first provider has been read.
   */
  @Override
  public void injectMembers(UserAccountViewModel instance) {
    // Assigned first, following the ViewModel's declaration order.
    injectApiService(instance, apiServiceProvider.get());
    injectUpdateGroupChallenges(instance, updateGroupChallengesProvider.get());
    injectTokenPreference(instance, tokenPreferenceProvider.get());
    injectBalancePreference(instance, balancePreferenceProvider.get());
    injectHasUserNamePreference(instance, hasUserNamePreferenceProvider.get());
    injectIsUserTrainingPreference(instance, isUserTrainingPreferenceProvider.get());
    injectLeagueIdPreference(instance, leagueIdPreferenceProvider.get());
    injectReferencesPreference(instance, referencesPreferenceProvider.get());
    injectUserPhonePreference(instance, userPhonePreferenceProvider.get());
    injectMessageNotifPreference(instance, messageNotifPreferenceProvider.get());
    injectChalllengesNotifPreference(instance, challlengesNotifPreferenceProvider.get());
    injectNewUserNotifPreference(instance, newUserNotifPreferenceProvider.get());
    injectMatchResultNotifPreference(instance, matchResultNotifPreferenceProvider.get());
    injectGoalNotifPreference(instance, goalNotifPreferenceProvider.get());
    injectNewsletterNotifPreference(instance, newsletterNotifPreferenceProvider.get());
    // Fills the capital-G field from the lower-case provider.
    injectGroupChallengesNotifPreference(instance, groupChallengesNotifPreferenceProvider.get());
    // From here on, fcmTokenPreference is set, which logout needs to build its TokenRequest body.
    injectFcmTokenPreference(instance, fcmTokenPreferenceProvider.get());
    injectGroupLinkPreference(instance, groupLinkPreferenceProvider.get());
    injectShouldUpdateFeed(instance, shouldUpdateFeedProvider.get());
    injectShouldUpdateAdditionalFeed(instance, shouldUpdateAdditionalFeedProvider.get());
    injectShareLinkPreference(instance, shareLinkPreferenceProvider.get());
    injectShareTextPreference(instance, shareTextPreferenceProvider.get());
    injectRuleConfigPreference(instance, ruleConfigPreferenceProvider.get());
    injectEmailPreference(instance, emailPreferenceProvider.get());
    // After this line, every injected field of the instance is set.
    injectUserImagePreference(instance, userImagePreferenceProvider.get());
  }
}
