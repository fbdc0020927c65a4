/*
 * Declares the application-wide Dagger graph, built from AppModule, ApiModule and PrefModule, and
 * the entry points that fill the @Inject members of view models and a few activities. A caller
 * builds one component, supplying an AppModule that holds the Application, and then passes each
 * screen object to the matching inject overload. The object's injected fields are set only after
 * that call. Bindings marked @Singleton are shared by everything injected through the same
 * component instance.
 */
package selvaren.com.arrangers.di.components;

import dagger.Component;

import javax.inject.Singleton;

import selvaren.com.arrangers.data.local.PrefModule;
import selvaren.com.arrangers.di.modules.ApiModule;
import selvaren.com.arrangers.di.modules.AppModule;
import selvaren.com.arrangers.ui.challenges.group_challenges.GroupsViewModel;
import selvaren.com.arrangers.ui.challenges.group_challenges.group_details.GroupDetailsViewModel;
import selvaren.com.arrangers.ui.challenges.p2p_challenges.ChallengesViewModel;
import selvaren.com.arrangers.ui.create_team.CreateTeamActivity;
import selvaren.com.arrangers.ui.create_team.CreateTeamViewModel;
import selvaren.com.arrangers.ui.feed.FeedActivity;
import selvaren.com.arrangers.ui.feed.FeedViewModel;
import selvaren.com.arrangers.ui.feed.user_teams.TeamDetailsViewModel;
import selvaren.com.arrangers.ui.friends.FriendsViewModel;
import selvaren.com.arrangers.ui.login.LoginViewModel;
import selvaren.com.arrangers.ui.match.future_matches.FutureMatchesViewModel;
import selvaren.com.arrangers.ui.match.past_matches.PastMatchesViewModel;
import selvaren.com.arrangers.ui.match_inner.MatchInnerViewModel;
import selvaren.com.arrangers.ui.news.NewsViewModel;
import selvaren.com.arrangers.ui.notification.NotifDetailsViewModel;
import selvaren.com.arrangers.ui.notification.NotifViewModel;
import selvaren.com.arrangers.ui.profile.ProfileViewModel;
import selvaren.com.arrangers.ui.raybon.RaybonViewModel;
import selvaren.com.arrangers.ui.raybon.advertisement.AdsViewModel;
import selvaren.com.arrangers.ui.raybon.raybon_history.RaybonHistoryViewModel;
import selvaren.com.arrangers.ui.settings.account.EditUserInfoViewModel;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel;
import selvaren.com.arrangers.ui.settings.support.TicketViewModel;
import selvaren.com.arrangers.ui.settings.support.room.RoomMessagesViewModel;
import selvaren.com.arrangers.ui.splash.SplashActivity;
import selvaren.com.arrangers.ui.store.StoreViewModel;
import selvaren.com.arrangers.ui.top.TopUsersViewModel;
import selvaren.com.arrangers.ui.top.top_teams.TopTeamsViewModel;

/**
 * Singleton scope means one instance per built component, so every object injected through that
 * component sees the same OkHttpClient, Retrofit and ApiService. Building a second component
 * yields a second set.
 */
@Singleton
@Component(modules = {AppModule.class, ApiModule.class, PrefModule.class})
public interface AppComponent {
    // Each inject overload performs members injection: it sets the @Inject fields and methods of
    // the given object from the graph and returns nothing. The overload is chosen by the declared
    // type at the call site, and only members visible on that type are filled, so a subclass
    // passed as its parent gets only the parent's members.
    void inject(ChallengesViewModel challengesViewModel);

    void inject(GroupDetailsViewModel groupDetailsViewModel);

    void inject(GroupsViewModel groupsViewModel);

    void inject(CreateTeamViewModel createTeamViewModel);

    void inject(TeamDetailsViewModel teamDetailsViewModel);

    void inject(FeedViewModel feedViewModel);

    void inject(FriendsViewModel friendsViewModel);

    void inject(LoginViewModel loginViewModel);

    void inject(FutureMatchesViewModel futureMatchesViewModel);

    void inject(PastMatchesViewModel pastMatchesViewModel);

    void inject(MatchInnerViewModel matchInnerViewModel);

    void inject(NewsViewModel newsViewModel);

    void inject(NotifDetailsViewModel notifDetailsViewModel);

    void inject(NotifViewModel notifViewModel);

    void inject(ProfileViewModel profileViewModel);

    void inject(RaybonViewModel raybonViewModel);

    void inject(AdsViewModel adsViewModel);

    void inject(RaybonHistoryViewModel raybonHistoryViewModel);

    void inject(EditUserInfoViewModel editUserInfoViewModel);

    void inject(UserAccountViewModel userAccountViewModel);

    void inject(RoomMessagesViewModel roomMessagesViewModel);
    void inject(TicketViewModel ticketViewModel);

    // Activities are injected the same way as view models, and any injected field the activity
    // reads before this call is still null.
    void inject(SplashActivity splashActivity);

    void inject(FeedActivity feedActivity);

    void inject(CreateTeamActivity createTeamActivity);

    void inject (StoreViewModel storeViewModel);

    void inject(TopUsersViewModel topUsersViewModel);

    void inject(TopTeamsViewModel topTeamsViewModel);
}
