/*
 * Builds and holds the app's object graph and hands its objects to view models and activities on
 * request. There are two chains, both starting from the Application supplied by AppModule. One is
 * the network chain: request headers, then OkHttpClient, then Retrofit, then ApiService. The other
 * is a single SharedPreferences with one wrapper object per stored setting. The Builder collects
 * the modules, and initialize wires each provider to the providers it depends on. Every provider
 * is wrapped in DoubleCheck, so each object is made on first use and then reused for this
 * component's lifetime. Callers call builder(), supply an AppModule, call build(), then call
 * inject on each target, which copies the shared instances into its fields through its
 * MembersInjector.
 */
package selvaren.com.arrangers.di.components;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import selvaren.com.arrangers.data.local.PrefModule;
import selvaren.com.arrangers.data.local.PrefModule_ProvideBalencePrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideEmailPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideFcmTokenPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideGoalNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideGroupChallengeLinkPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideGroupChallengeTextPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideGroupChallengesNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideHasUsernamePrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideIsUserTrainingPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideLeagueIdPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideMatchResultNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideMessageNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideNewUserNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideNewsletterNotifPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideNotifForGamesPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideReferencePrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideRuleConfigPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideShareLinkPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideShareTextPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideSharedPreferencesFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideShouldUpdateAdditionalFeedPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideShouldUpdateFeedPrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideTokenPreferenceFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideUpdateGroupChallengePrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideUserImagePrefFactory;
import selvaren.com.arrangers.data.local.PrefModule_ProvideUserPhonePrefFactory;
import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ChalllengesNotifPreference;
import selvaren.com.arrangers.data.local.user.EmailPreference;
import selvaren.com.arrangers.data.local.user.FcmTokenPreference;
import selvaren.com.arrangers.data.local.user.GoalNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.GroupTextPreference;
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
import selvaren.com.arrangers.di.modules.ApiHeaders_Factory;
import selvaren.com.arrangers.di.modules.ApiModule;
import selvaren.com.arrangers.di.modules.ApiModule_ProvideApiServiceFactory;
import selvaren.com.arrangers.di.modules.ApiModule_ProvideOkHttpClientFactory;
import selvaren.com.arrangers.di.modules.ApiModule_ProvideRetrofitFactory;
import selvaren.com.arrangers.di.modules.AppModule;
import selvaren.com.arrangers.di.modules.AppModule_ProvideApplicationFactory;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.ChallengesViewModel;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.ChallengesViewModel_MembersInjector;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.create_team.CreateTeamViewModel;
import selvaren.com.arrangers.ui.create_team.CreateTeamViewModel_MembersInjector;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.feed.FeedViewModel;
import selvaren.com.arrangers.ui.feed.FeedViewModel_MembersInjector;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.ui.friends.FriendsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.login.LoginViewModel;
import selvaren.com.arrangers.ui.login.LoginViewModel_MembersInjector;
import selvaren.com.arrangers.ui.match.future_matches.FutureMatchesViewModel;
import selvaren.com.arrangers.ui.match.future_matches.FutureMatchesViewModel_MembersInjector;
import selvaren.com.arrangers.ui.match.past_matches.PastMatchesViewModel;
import selvaren.com.arrangers.ui.match.past_matches.PastMatchesViewModel_MembersInjector;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel_MembersInjector;
import selvaren.com.arrangers.ui.news.NewsViewModel;
import selvaren.com.arrangers.ui.news.NewsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.notification.NotifDetailsViewModel;
import selvaren.com.arrangers.ui.notification.NotifDetailsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.notification.NotifViewModel;
import selvaren.com.arrangers.ui.notification.NotifViewModel_MembersInjector;
import selvaren.com.arrangers.ui.profile.ProfileViewModel;
import selvaren.com.arrangers.ui.profile.ProfileViewModel_MembersInjector;
import selvaren.com.arrangers.ui.raybon.RaybonViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonViewModel_MembersInjector;
import selvaren.com.arrangers.ui.raybon.advertisement.AdsViewModel;
import selvaren.com.arrangers.ui.raybon.advertisement.AdsViewModel_MembersInjector;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryViewModel;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryViewModel_MembersInjector;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel_MembersInjector;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel_MembersInjector;
import selvaren.com.arrangers.ui.settings.support.TicketViewModel;
import selvaren.com.arrangers.ui.settings.support.TicketViewModel_MembersInjector;
import selvaren.com.arrangers.ui.settings.support.room.RoomMessagesViewModel;
import selvaren.com.arrangers.ui.settings.support.room.RoomMessagesViewModel_MembersInjector;
import selvaren.com.arrangers.ui.splash.SplashActivity;
import selvaren.com.arrangers.ui.splash.SplashActivity_MembersInjector;
import selvaren.com.arrangers.ui.store.StoreViewModel;
import selvaren.com.arrangers.ui.store.StoreViewModel_MembersInjector;
import selvaren.com.arrangers.ui.top.TopUsersViewModel;
import selvaren.com.arrangers.ui.top.TopUsersViewModel_MembersInjector;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsViewModel;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsViewModel_MembersInjector;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one memoizing Provider field per binding. The unchecked suppression
 * covers warnings such as the one raised by passing the raw-typed apiHeadersProvider into a typed
 * factory.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Application taken from AppModule. It is the root of both chains, so the first get()
   * on any other provider in this class also triggers this one.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Declared as a raw Provider, with no type argument. It is read only by the OkHttpClient factory
   * and is never handed to any injected target directly.
   */
  private Provider apiHeadersProvider;

  /**
   * The single OkHttpClient, built from the Application and the headers provider. Within this
   * class Retrofit is its only consumer.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Retrofit built on the shared OkHttpClient. It is used here only to create ApiService, so no
   * target receives Retrofit itself.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * ApiService given to every view model injected here. SplashActivity's injection does not ask
   * for it, so an injection of that activity alone never builds the network chain.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * One SharedPreferences that every preference factory below receives. Each wrapper is therefore
   * built around this same object, not one of its own.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * TokenPreference is requested by every private inject helper, including SplashActivity's. In
   * practice it is created by whichever injection runs first.
   */
  private Provider<TokenPreference> provideTokenPreferenceProvider;

  /**
   * Supplies BalancePreference. Its field and factory names are spelled differently from the type,
   * so match on the type when tracing where it goes.
   */
  private Provider<BalancePreference> provideBalencePrefProvider;

  /**
   * ShouldUpdateAdditionalFeed is the most widely shared flag object. Ads, create team, edit user
   * info, feed, friends, group, notification, profile, Raybon, team details and user account view
   * models all hold the same instance.
   */
  private Provider<ShouldUpdateAdditionalFeed> provideShouldUpdateAdditionalFeedPrefProvider;

  /**
   * Given to the login, splash, feed, create team and user account targets.
   */
  private Provider<IsUserTrainingPreference> provideIsUserTrainingPrefProvider;

  /**
   * LeagueIdPreference reaches every view model that also takes BalancePreference except the ads,
   * profile and two Raybon ones, and it also reaches top users.
   */
  private Provider<LeagueIdPreference> provideLeagueIdPrefProvider;

  /**
   * Shared by the feed, login and user account view models.
   */
  private Provider<HasUserNamePreference> provideHasUsernamePrefProvider;

  /**
   * Shared by the feed, friends, profile, top users and user account view models.
   */
  private Provider<UserImagePreference> provideUserImagePrefProvider;

  /**
   * The share link and share text wrappers always travel together. Both go to the feed and user
   * account view models.
   */
  private Provider<ShareLinkPreference> provideShareLinkPrefProvider;

  private Provider<ShareTextPreference> provideShareTextPrefProvider;

  /**
   * Provides GroupLinkPreference, even though the factory's name mentions group challenge links.
   * It goes to the feed, group details and user account view models.
   */
  private Provider<GroupLinkPreference> provideGroupChallengeLinkPrefProvider;

  /**
   * Provides GroupTextPreference. It is injected only into the feed and group details view models,
   * never into user account.
   */
  private Provider<GroupTextPreference> provideGroupChallengeTextPrefProvider;

  /**
   * Shared by the feed and user account view models.
   */
  private Provider<RuleConfigPreference> provideRuleConfigPrefProvider;

  /**
   * ShouldUpdateFeed is shared by the create team, team details, feed and user account view
   * models. All four hold one instance.
   */
  private Provider<ShouldUpdateFeed> provideShouldUpdateFeedPrefProvider;

  /**
   * Provides the UpdateGroupChallenges object, used by the groups and user account view models.
   */
  private Provider<UpdateGroupChallenges> provideUpdateGroupChallengePrefProvider;

  /**
   * Provides ReferencesPreference, used by the login and user account view models.
   */
  private Provider<ReferencesPreference> provideReferencePrefProvider;

  /**
   * Shared by the login and user account view models.
   */
  private Provider<UserPhonePreference> provideUserPhonePrefProvider;

  /**
   * The notification wrappers from here through GroupChallengesNotifPreference are injected only
   * into EditUserInfoViewModel and UserAccountViewModel.
   */
  private Provider<MessageNotifPreference> provideMessageNotifPrefProvider;

  /**
   * Supplies the ChalllengesNotifPreference type, though the field and factory are named for
   * games. Both edit user info and user account receive it under the ChalllengesNotif setter.
   */
  private Provider<ChalllengesNotifPreference> provideNotifForGamesPrefProvider;

  private Provider<NewUserNotifPreference> provideNewUserNotifPrefProvider;

  private Provider<MatchResultNotifPreference> provideMatchResultNotifPrefProvider;

  private Provider<GoalNotifPreference> provideGoalNotifPrefProvider;

  private Provider<NewsletterNotifPreference> provideNewsletterNotifPrefProvider;

  private Provider<GroupChallengesNotifPreference> provideGroupChallengesNotifPrefProvider;

  /**
   * Shared by the login and user account view models only.
   */
  private Provider<FcmTokenPreference> provideFcmTokenPrefProvider;

  /**
   * Shared by the login and user account view models only.
   */
  private Provider<EmailPreference> provideEmailPrefProvider;

  /**
   * Private, so an instance comes only from Builder.build(), which has already ensured that every
   * module field is non-null. All providers are wired here, but none of them creates an object
   * until its first get().
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. Components built from different builders share no
   * cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the statements matters. Each factory's create is passed the current value of
   * earlier fields, so a provider must be assigned before any line that reads it. If a line were
   * moved above its dependency, the factory would receive null. For example, the OkHttpClient
   * factory reads provideApplicationProvider and apiHeadersProvider, which are assigned two
   * statements and one statement before it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every provider here is DoubleCheck-wrapped, so each get() after the first returns the same
    // Application object.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // The headers object depends only on the Application, so it must come after the line above and
    // before OkHttpClient.
    this.apiHeadersProvider =
        DoubleCheck.provider(ApiHeaders_Factory.create(provideApplicationProvider));
    // builder.apiModule is never null here, because build() replaces a missing ApiModule with a
    // default one before this constructor runs.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule, provideApplicationProvider, apiHeadersProvider));
    // Takes the memoized client provider, so Retrofit and any other future consumer share one
    // OkHttpClient.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider));
    // The last link of the network chain. The first get() here cascades through Retrofit,
    // OkHttpClient, the headers and the Application, creating each one that does not exist yet.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));
    // Needs only the Application, so the preferences chain does not depend on any network object
    // and can be built on its own.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            PrefModule_ProvideSharedPreferencesFactory.create(
                builder.prefModule, provideApplicationProvider));
    // Each preference provider from here to the end repeats one pattern. It is a PrefModule
    // factory given builder.prefModule and the shared SharedPreferences provider, then wrapped in
    // DoubleCheck. They depend only on that provider, so their order among themselves does not
    // matter.
    this.provideTokenPreferenceProvider =
        DoubleCheck.provider(
            PrefModule_ProvideTokenPreferenceFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideBalencePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideBalencePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideShouldUpdateAdditionalFeedPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideShouldUpdateAdditionalFeedPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideIsUserTrainingPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideIsUserTrainingPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideLeagueIdPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideLeagueIdPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideHasUsernamePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideHasUsernamePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideUserImagePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideUserImagePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideShareLinkPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideShareLinkPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideShareTextPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideShareTextPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    // This group link factory and the group text factory below are the ones behind
    // GroupLinkPreference and GroupTextPreference.
    this.provideGroupChallengeLinkPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideGroupChallengeLinkPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideGroupChallengeTextPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideGroupChallengeTextPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideRuleConfigPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideRuleConfigPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideShouldUpdateFeedPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideShouldUpdateFeedPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    // The update-group-challenge factory yields the UpdateGroupChallenges type, and the reference
    // factory below yields ReferencesPreference.
    this.provideUpdateGroupChallengePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideUpdateGroupChallengePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideReferencePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideReferencePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideUserPhonePrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideUserPhonePrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideMessageNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideMessageNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    // The NotifForGames factory is the one that yields ChalllengesNotifPreference.
    this.provideNotifForGamesPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideNotifForGamesPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideNewUserNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideNewUserNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideMatchResultNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideMatchResultNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideGoalNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideGoalNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideNewsletterNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideNewsletterNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideGroupChallengesNotifPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideGroupChallengesNotifPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideFcmTokenPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideFcmTokenPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
    this.provideEmailPrefProvider =
        DoubleCheck.provider(
            PrefModule_ProvideEmailPrefFactory.create(
                builder.prefModule, provideSharedPreferencesProvider));
  }

  /**
   * Each public inject delegates to a private helper that sets the target's fields and returns it.
   * The returned instance is ignored, because the caller already holds the target.
   */
  @Override
  public void inject(GroupsViewModel groupsViewModel) {
    injectGroupsViewModel(groupsViewModel);
  }

  @Override
  public void inject(GroupDetailsViewModel groupDetailsViewModel) {
    injectGroupDetailsViewModel(groupDetailsViewModel);
  }

  @Override
  public void inject(ChallengesViewModel challengesViewModel) {
    injectChallengesViewModel(challengesViewModel);
  }

  /**
   * The body is empty: calling this sets nothing on the activity and creates no provider objects.
   */
  @Override
  public void inject(CreateTeamActivity createTeamActivity) {}

  @Override
  public void inject(CreateTeamViewModel createTeamViewModel) {
    injectCreateTeamViewModel(createTeamViewModel);
  }

  /**
   * The body is empty, like the CreateTeamActivity overload: nothing on the activity is set from
   * this component.
   */
  @Override
  public void inject(FeedActivity feedActivity) {}

  @Override
  public void inject(FeedViewModel feedViewModel) {
    injectFeedViewModel(feedViewModel);
  }

  @Override
  public void inject(TeamDetailsViewModel teamDetailsViewModel) {
    injectTeamDetailsViewModel(teamDetailsViewModel);
  }

  @Override
  public void inject(FriendsViewModel friendsViewModel) {
    injectFriendsViewModel(friendsViewModel);
  }

  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  @Override
  public void inject(FutureMatchesViewModel futureMatchesViewModel) {
    injectFutureMatchesViewModel(futureMatchesViewModel);
  }

  @Override
  public void inject(PastMatchesViewModel pastMatchesViewModel) {
    injectPastMatchesViewModel(pastMatchesViewModel);
  }

  @Override
  public void inject(MatchInnerViewModel matchInnerViewModel) {
    injectMatchInnerViewModel(matchInnerViewModel);
  }

  @Override
  public void inject(NewsViewModel newsViewModel) {
    injectNewsViewModel(newsViewModel);
  }

  @Override
  public void inject(NotifDetailsViewModel notifDetailsViewModel) {
    injectNotifDetailsViewModel(notifDetailsViewModel);
  }

  @Override
  public void inject(NotifViewModel notifViewModel) {
    injectNotifViewModel(notifViewModel);
  }

  @Override
  public void inject(ProfileViewModel profileViewModel) {
    injectProfileViewModel(profileViewModel);
  }

  @Override
  public void inject(RaybonViewModel raybonViewModel) {
    injectRaybonViewModel(raybonViewModel);
  }

  @Override
  public void inject(AdsViewModel adsViewModel) {
    injectAdsViewModel(adsViewModel);
  }

  @Override
  public void inject(RaybonHistoryViewModel raybonHistoryViewModel) {
    injectRaybonHistoryViewModel(raybonHistoryViewModel);
  }

  @Override
  public void inject(EditUserInfoViewModel editUserInfoViewModel) {
    injectEditUserInfoViewModel(editUserInfoViewModel);
  }

  @Override
  public void inject(UserAccountViewModel userAccountViewModel) {
    injectUserAccountViewModel(userAccountViewModel);
  }

  @Override
  public void inject(TicketViewModel ticketViewModel) {
    injectTicketViewModel(ticketViewModel);
  }

  @Override
  public void inject(RoomMessagesViewModel roomMessagesViewModel) {
    injectRoomMessagesViewModel(roomMessagesViewModel);
  }

  /**
   * Unlike the other two activity overloads, this one does real work, setting the splash screen's
   * token and training preferences.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(StoreViewModel storeViewModel) {
    injectStoreViewModel(storeViewModel);
  }

  @Override
  public void inject(TopUsersViewModel topUsersViewModel) {
    injectTopUsersViewModel(topUsersViewModel);
  }

  @Override
  public void inject(TopTeamsViewModel topTeamsViewModel) {
    injectTopTeamsViewModel(topTeamsViewModel);
  }

  /**
   * Each get() returns the cached instance if one exists, so the first helper to run after build()
   * pays for creating whatever it touches. Example: if this is the first injection, the ApiService
   * call creates the Application, headers, OkHttpClient, Retrofit and ApiService in that order.
   * The TokenPreference call then creates only SharedPreferences and the token wrapper, reusing
   * the Application. The balance and flag calls create just their wrappers.
   */
  private AdsViewModel injectAdsViewModel(AdsViewModel instance) {
    AdsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    AdsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    AdsViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    AdsViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Receives the four-object set of ApiService, token, balance and league id. FutureMatches,
   * PastMatches, Store and TopTeams receive exactly the same set.
   */
  private ChallengesViewModel injectChallengesViewModel(ChallengesViewModel instance) {
    ChallengesViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    ChallengesViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    ChallengesViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    ChallengesViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    return instance;
  }

  /**
   * One of the two helpers, along with TeamDetails, that sets both feed flags plus the training
   * preference. A change made through either flag object is on the same instance FeedViewModel
   * holds.
   */
  private CreateTeamViewModel injectCreateTeamViewModel(CreateTeamViewModel instance) {
    CreateTeamViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    CreateTeamViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    CreateTeamViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    CreateTeamViewModel_MembersInjector.injectIsUserTrainingPreference(
        instance, provideIsUserTrainingPrefProvider.get());
    CreateTeamViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    CreateTeamViewModel_MembersInjector.injectShouldUpdateFeed(
        instance, provideShouldUpdateFeedPrefProvider.get());
    CreateTeamViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * The ChalllengesNotif setter gets the object from the NotifForGames provider. These
   * notification wrappers are the same instances UserAccountViewModel receives.
   */
  private EditUserInfoViewModel injectEditUserInfoViewModel(EditUserInfoViewModel instance) {
    EditUserInfoViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    EditUserInfoViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    EditUserInfoViewModel_MembersInjector.injectMessageNotifPreference(
        instance, provideMessageNotifPrefProvider.get());
    // The type and setter name say ChalllengesNotif while the provider is NotifForGames; both
    // refer to the same binding.
    EditUserInfoViewModel_MembersInjector.injectChalllengesNotifPreference(
        instance, provideNotifForGamesPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectNewUserNotifPreference(
        instance, provideNewUserNotifPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectMatchResultNotifPreference(
        instance, provideMatchResultNotifPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectGoalNotifPreference(
        instance, provideGoalNotifPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectNewsletterNotifPreference(
        instance, provideNewsletterNotifPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectGroupChallengesNotifPreference(
        instance, provideGroupChallengesNotifPrefProvider.get());
    EditUserInfoViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Receives every wrapper the feed screen reads, including both group wrappers and both share
   * wrappers. Aside from UserAccount, it is the helper that sets the most fields.
   */
  private FeedViewModel injectFeedViewModel(FeedViewModel instance) {
    FeedViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    FeedViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    FeedViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    FeedViewModel_MembersInjector.injectHasUserNamePreference(
        instance, provideHasUsernamePrefProvider.get());
    FeedViewModel_MembersInjector.injectIsUserTrainingPreference(
        instance, provideIsUserTrainingPrefProvider.get());
    FeedViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    FeedViewModel_MembersInjector.injectUserImagePreference(
        instance, provideUserImagePrefProvider.get());
    FeedViewModel_MembersInjector.injectShareLinkPreference(
        instance, provideShareLinkPrefProvider.get());
    FeedViewModel_MembersInjector.injectShareTextPreference(
        instance, provideShareTextPrefProvider.get());
    FeedViewModel_MembersInjector.injectGroupLinkPreference(
        instance, provideGroupChallengeLinkPrefProvider.get());
    FeedViewModel_MembersInjector.injectGroupTextPreference(
        instance, provideGroupChallengeTextPrefProvider.get());
    FeedViewModel_MembersInjector.injectRuleConfigPreference(
        instance, provideRuleConfigPrefProvider.get());
    FeedViewModel_MembersInjector.injectShouldUpdateFeed(
        instance, provideShouldUpdateFeedPrefProvider.get());
    FeedViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Needs no balance or league id. It takes only the API, token, user image and the
   * additional-feed flag.
   */
  private FriendsViewModel injectFriendsViewModel(FriendsViewModel instance) {
    FriendsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    FriendsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    FriendsViewModel_MembersInjector.injectUserImagePreference(
        instance, provideUserImagePrefProvider.get());
    FriendsViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Same four-object set as ChallengesViewModel.
   */
  private FutureMatchesViewModel injectFutureMatchesViewModel(FutureMatchesViewModel instance) {
    FutureMatchesViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    FutureMatchesViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    FutureMatchesViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    FutureMatchesViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    return instance;
  }

  /**
   * GroupDetailsViewModel is one of the two targets that receive GroupTextPreference;
   * FeedViewModel is the other.
   */
  private GroupDetailsViewModel injectGroupDetailsViewModel(GroupDetailsViewModel instance) {
    GroupDetailsViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    GroupDetailsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    GroupDetailsViewModel_MembersInjector.injectGroupLinkPreference(
        instance, provideGroupChallengeLinkPrefProvider.get());
    GroupDetailsViewModel_MembersInjector.injectGroupTextPreference(
        instance, provideGroupChallengeTextPrefProvider.get());
    GroupDetailsViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    GroupDetailsViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    GroupDetailsViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * UpdateGroupChallenges is set here and in UserAccountViewModel, so both work with one instance.
   */
  private GroupsViewModel injectGroupsViewModel(GroupsViewModel instance) {
    GroupsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    GroupsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    GroupsViewModel_MembersInjector.injectUpdateGroupChallenges(
        instance, provideUpdateGroupChallengePrefProvider.get());
    GroupsViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    GroupsViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    GroupsViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * The only target besides UserAccountViewModel that receives the phone, references, FCM token
   * and email wrappers.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    LoginViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    LoginViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    LoginViewModel_MembersInjector.injectUserPhonePreference(
        instance, provideUserPhonePrefProvider.get());
    LoginViewModel_MembersInjector.injectIsUserTrainingPreference(
        instance, provideIsUserTrainingPrefProvider.get());
    LoginViewModel_MembersInjector.injectReferencesPreference(
        instance, provideReferencePrefProvider.get());
    LoginViewModel_MembersInjector.injectHasUserNamePreference(
        instance, provideHasUsernamePrefProvider.get());
    LoginViewModel_MembersInjector.injectFcmTokenPreference(
        instance, provideFcmTokenPrefProvider.get());
    LoginViewModel_MembersInjector.injectEmailPreference(
        instance, provideEmailPrefProvider.get());
    return instance;
  }

  /**
   * The minimal injection: ApiService and TokenPreference only. News, NotifDetails, RoomMessages
   * and Ticket view models get the same pair.
   */
  private MatchInnerViewModel injectMatchInnerViewModel(MatchInnerViewModel instance) {
    MatchInnerViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    MatchInnerViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    return instance;
  }

  /**
   * Same two-object set as MatchInnerViewModel.
   */
  private NewsViewModel injectNewsViewModel(NewsViewModel instance) {
    NewsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    NewsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    return instance;
  }

  /**
   * Same two-object set as MatchInnerViewModel.
   */
  private NotifDetailsViewModel injectNotifDetailsViewModel(NotifDetailsViewModel instance) {
    NotifDetailsViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    NotifDetailsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    return instance;
  }

  /**
   * Adds only the additional-feed flag to the API and token pair.
   */
  private NotifViewModel injectNotifViewModel(NotifViewModel instance) {
    NotifViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    NotifViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    NotifViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Same four-object set as ChallengesViewModel.
   */
  private PastMatchesViewModel injectPastMatchesViewModel(PastMatchesViewModel instance) {
    PastMatchesViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    PastMatchesViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    PastMatchesViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    PastMatchesViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    return instance;
  }

  /**
   * Receives the user image wrapper alongside balance and the additional-feed flag, but no league
   * id.
   */
  private ProfileViewModel injectProfileViewModel(ProfileViewModel instance) {
    ProfileViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    ProfileViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    ProfileViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    ProfileViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    ProfileViewModel_MembersInjector.injectUserImagePreference(
        instance, provideUserImagePrefProvider.get());
    return instance;
  }

  /**
   * Takes balance but neither feed flag, unlike RaybonViewModel below.
   */
  private RaybonHistoryViewModel injectRaybonHistoryViewModel(RaybonHistoryViewModel instance) {
    RaybonHistoryViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    RaybonHistoryViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    RaybonHistoryViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    return instance;
  }

  /**
   * Same set as RaybonHistoryViewModel plus the additional-feed flag.
   */
  private RaybonViewModel injectRaybonViewModel(RaybonViewModel instance) {
    RaybonViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    RaybonViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    RaybonViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    RaybonViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Same two-object set as MatchInnerViewModel.
   */
  private RoomMessagesViewModel injectRoomMessagesViewModel(RoomMessagesViewModel instance) {
    RoomMessagesViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    RoomMessagesViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    return instance;
  }

  /**
   * Touches only the preferences chain. The first splash injection therefore creates the
   * Application, SharedPreferences and these two wrappers, leaving the network chain unbuilt.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    SplashActivity_MembersInjector.injectIsUserTrainingPreference(
        instance, provideIsUserTrainingPrefProvider.get());
    return instance;
  }

  /**
   * Same four-object set as ChallengesViewModel.
   */
  private StoreViewModel injectStoreViewModel(StoreViewModel instance) {
    StoreViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    StoreViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    StoreViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    StoreViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    return instance;
  }

  /**
   * Like CreateTeamViewModel, it holds both feed flag objects, which are shared with
   * FeedViewModel.
   */
  private TeamDetailsViewModel injectTeamDetailsViewModel(TeamDetailsViewModel instance) {
    TeamDetailsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    TeamDetailsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    TeamDetailsViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    TeamDetailsViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    TeamDetailsViewModel_MembersInjector.injectShouldUpdateFeed(
        instance, provideShouldUpdateFeedPrefProvider.get());
    TeamDetailsViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    return instance;
  }

  /**
   * Same two-object set as MatchInnerViewModel.
   */
  private TicketViewModel injectTicketViewModel(TicketViewModel instance) {
    TicketViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    TicketViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    return instance;
  }

  /**
   * Same four-object set as ChallengesViewModel.
   */
  private TopTeamsViewModel injectTopTeamsViewModel(TopTeamsViewModel instance) {
    TopTeamsViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    TopTeamsViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    TopTeamsViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    TopTeamsViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    return instance;
  }

  /**
   * Takes league id and user image but no balance preference.
   */
  private TopUsersViewModel injectTopUsersViewModel(TopUsersViewModel instance) {
    TopUsersViewModel_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    TopUsersViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    TopUsersViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    TopUsersViewModel_MembersInjector.injectUserImagePreference(
        instance, provideUserImagePrefProvider.get());
    return instance;
  }

  /**
   * Receives ApiService and every preference wrapper this component builds except
   * GroupTextPreference. The order of these calls only decides which wrapper is created first when
   * none exists yet.
   */
  private UserAccountViewModel injectUserAccountViewModel(UserAccountViewModel instance) {
    UserAccountViewModel_MembersInjector.injectApiService(
        instance, provideApiServiceProvider.get());
    UserAccountViewModel_MembersInjector.injectUpdateGroupChallenges(
        instance, provideUpdateGroupChallengePrefProvider.get());
    UserAccountViewModel_MembersInjector.injectTokenPreference(
        instance, provideTokenPreferenceProvider.get());
    UserAccountViewModel_MembersInjector.injectBalancePreference(
        instance, provideBalencePrefProvider.get());
    UserAccountViewModel_MembersInjector.injectHasUserNamePreference(
        instance, provideHasUsernamePrefProvider.get());
    UserAccountViewModel_MembersInjector.injectIsUserTrainingPreference(
        instance, provideIsUserTrainingPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectLeagueIdPreference(
        instance, provideLeagueIdPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectReferencesPreference(
        instance, provideReferencePrefProvider.get());
    UserAccountViewModel_MembersInjector.injectUserPhonePreference(
        instance, provideUserPhonePrefProvider.get());
    UserAccountViewModel_MembersInjector.injectMessageNotifPreference(
        instance, provideMessageNotifPrefProvider.get());
    // As in EditUserInfoViewModel, the ChalllengesNotif setter is fed from the NotifForGames
    // provider.
    UserAccountViewModel_MembersInjector.injectChalllengesNotifPreference(
        instance, provideNotifForGamesPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectNewUserNotifPreference(
        instance, provideNewUserNotifPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectMatchResultNotifPreference(
        instance, provideMatchResultNotifPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectGoalNotifPreference(
        instance, provideGoalNotifPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectNewsletterNotifPreference(
        instance, provideNewsletterNotifPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectGroupChallengesNotifPreference(
        instance, provideGroupChallengesNotifPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectFcmTokenPreference(
        instance, provideFcmTokenPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectGroupLinkPreference(
        instance, provideGroupChallengeLinkPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectShouldUpdateFeed(
        instance, provideShouldUpdateFeedPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectShouldUpdateAdditionalFeed(
        instance, provideShouldUpdateAdditionalFeedPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectShareLinkPreference(
        instance, provideShareLinkPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectShareTextPreference(
        instance, provideShareTextPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectRuleConfigPreference(
        instance, provideRuleConfigPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectEmailPreference(
        instance, provideEmailPrefProvider.get());
    UserAccountViewModel_MembersInjector.injectUserImagePreference(
        instance, provideUserImagePrefProvider.get());
    return instance;
  }

  /**
   * Collects the three modules before the component is built. The fields are mutable and are not
   * cleared by build().
   */
  public static final class Builder {
    /**
     * Required: build() throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Optional: replaced by a new ApiModule in build() if left unset.
     */
    private ApiModule apiModule;

    /**
     * Optional: replaced by a new PrefModule in build() if left unset.
     */
    private PrefModule prefModule;

    /**
     * Private, so the only way to get a Builder is DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Can be called more than once. Each call returns a new component with its own cached
     * instances, but the components share the same module objects held in these fields.
     */
    public AppComponent build() {
      // AppModule has no default because the Application comes from it and both chains start
      // there. The message names the module's canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // The default is stored back into the field, so a later build() on this Builder reuses the
      // same ApiModule object.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // As with apiModule, the default is kept in the field and reused by later builds.
      if (prefModule == null) {
        this.prefModule = new PrefModule();
      }
      // The constructor reads these module fields at once in initialize, so all three must be set
      // before this line.
      return new DaggerAppComponent(this);
    }

    /**
     * Passing null throws NullPointerException from Preconditions.checkNotNull instead of
     * deferring the failure to build(). Returns this for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null is rejected the same way. Calling this replaces the ApiModule default that build()
     * would otherwise create.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Null is rejected the same way. A module set here is used by every preference factory wired
     * in initialize.
     */
    public Builder prefModule(PrefModule prefModule) {
      this.prefModule = Preconditions.checkNotNull(prefModule);
      return this;
    }
  }
}
