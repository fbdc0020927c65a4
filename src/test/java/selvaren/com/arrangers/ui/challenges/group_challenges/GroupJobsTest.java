package selvaren.com.arrangers.ui.challenges.group_challenges;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.GroupChallengesItem;
import selvaren.com.arrangers.ui.challenges.group_challenges.past_groups.PastGroupsActivity;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selvaren.com.arrangers.AppDriver.string;

/**
 * Group challenges, from the feed's challenges panel, against the stand-in server. Each
 * test's user has played before: the stand-in knows them with a nickname and a team per league.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    private static final State STATE = AppDriver.server().state();

    @Test
    public void browseAllAndMineWithFilter() {
        State.User user = player("9127330001", "Bahar", "Premier Division");
        // Bahar's own group, with entry 20, so it is both in the full list and in the user's own
        // list.
        group("Bahar's Club", user, false, 20);
        AppDriver app = openGroups("9127330001");
        GroupChallengesActivity screen = app.current(GroupChallengesActivity.class);

        List<String> all = listed(screen.allGroupsFragment.allGroupsViewModel);
        // The all-groups list holds the seeded Premier Division groups plus Bahar's; Seaside Cup
        // is of the Coastal League, as the invite-link test relies on, so it is left out.
        assertTrue(all.containsAll(Arrays.asList("Weekend Warriors", "Friends Only", "Bahar's Club")));
        assertFalse(all.contains("Seaside Cup"));
        assertEquals(Arrays.asList("Bahar's Club"), listed(screen.myGroupsFragment.allGroupsViewModel));

        // The filter asks for entry 50 or more: Friends Only passes, Weekend Warriors with entry
        // 30 drops out, and Bahar's Club with entry 20 leaves the user's own list empty.
        app.click("btn_filter").type("edt_min_raybon", "50").click("btn_filter");
        all = listed(screen.allGroupsFragment.allGroupsViewModel);
        assertTrue(all.contains("Friends Only"));
        assertFalse(all.contains("Weekend Warriors"));
        assertEquals(new ArrayList<String>(), listed(screen.myGroupsFragment.allGroupsViewModel));

        // Friends Only is private, so tapping it only shows a toast and no details fragment is
        // placed.
        app.clickText("Friends Only");
        assertEquals(string(R.string.this_group_is_private), app.lastToast());
        assertNull(app.fragmentIn("group_container"));
    }

    @Test
    public void createPrivateGroupWithInvitedFriends() {
        State.User user = player("9127330002", "Kian", "Premier Division");
        // Kaveh becomes an accepted friend, so he can be picked by name in the invite dialog;
        // Leila is not a friend and is invited by her reference code instead.
        State.User kaveh = friendOf(user, "+989120000004");
        State.User leila = STATE.userByPhone("+989120000005");
        AppDriver app = openGroups("9127330002");

        // Team names are the nickname plus the league id, so "Kian 1" is the Premier Division team
        // only while that league's id is 1.
        app.click("btn_create_group")
                .click("drop_down_select_team").clickText("Kian 1")
                .click("drop_down_select_strategy").click("btn_second_plan")
                .type("edt_group_name", "Kian's Circle").type("edt_entry_raybon", "50").type("edt_max_score", "300")
                .click("img_group");
        // The logo at position 2 becomes the group's flag 2, as asserted below.
        tapRow(app, "rv_logos", 2);
        app.click("btn_confirm")
                .click("btn_invite").clickText("Kaveh").type("edt_reference_code", leila.reference).click("btn_confirm")
                .click("btn_create_group");

        assertEquals(string(R.string.group_created_successfully), app.lastToast());
        GroupChallengesActivity screen = app.current(GroupChallengesActivity.class);
        // Starting balance 1000 minus the entry of 50 gives 950, both on screen and in State.
        assertEquals("950", app.text("tv_raybon"));
        assertEquals(Arrays.asList("Kian's Circle"), texts(screen.myGroupsFragment.getView(), "group_name"));
        synchronized (STATE) {
            State.Group group = group("Kian's Circle");
            assertTrue(group.isPrivate);
            // In order: entry 50, exit score 300, strategy 1 from the second plan button, flag 2
            // from the third logo.
            assertEquals(Arrays.asList(50, 300, 1, 2),
                    Arrays.asList(group.entry, group.exitScore, group.strategy, group.flag));
            assertEquals(new HashSet<>(Arrays.asList(kaveh.id, leila.id)), group.invited);
            // The creator's Premier Division team is the group's first team.
            assertEquals(teamOf(user, "Premier Division"), (int) group.teamIds.get(0));
            assertEquals(950, user.balance);
        }
    }

    @Test
    public void createChecksNameLogoScoreAndBalanceFirst() {
        State.User user = player("9127330003", "Nava", "Premier Division");
        AppDriver app = openGroups("9127330003");
        // The name and the logo are left out on purpose so that the checks fire one at a time.
        app.click("btn_create_group")
                .click("drop_down_select_team").clickText("Nava 1")
                .click("drop_down_select_strategy").click("btn_first_plan")
                .type("edt_entry_raybon", "40").type("edt_max_score", "300")
                .click("btn_create_group");
        // The checks run in this order: name, logo, score limit, balance; each fix exposes the
        // next.
        assertEquals(string(R.string.please_choose_name_for_group), app.lastToast());
        app.type("edt_group_name", "Open Door").click("btn_create_group");
        assertEquals(string(R.string.please_use_logo_for_yourgroup), app.lastToast());
        app.click("img_group");
        tapRow(app, "rv_logos", 0);
        app.click("btn_confirm").type("edt_max_score", "150").click("btn_create_group");
        // A score limit of 150 is refused while the earlier 300 passed.
        assertEquals(string(R.string.min_score), app.lastToast());
        app.type("edt_max_score", "300").type("edt_entry_raybon", "5000").click("btn_create_group");
        // An entry of 5000 exceeds the user's 1000.
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        synchronized (STATE) {
            // No group is stored while any check fails.
            assertNull(group("Open Door"));
        }

        // The switch, turned on before creating, makes the group public.
        app.type("edt_entry_raybon", "40").click("switch_group_type").click("btn_create_group");
        assertEquals(string(R.string.group_created_successfully), app.lastToast());
        synchronized (STATE) {
            assertFalse(group("Open Door").isPrivate);
            // 1000 minus the entry of 40.
            assertEquals(960, user.balance);
        }
    }

    @Test
    public void openGroupAndJoinWithTeam() {
        State.User user = player("9127330004", "Dena", "Premier Division");
        AppDriver app = openGroups("9127330004");
        // The filter dialog's name field narrows the list to one group so that it can be tapped by
        // its text.
        app.click("btn_filter").type("edt_group_name", "Weekend Warriors").click("btn_filter")
                .clickText("Weekend Warriors");

        // Tapping a public group places its details fragment in group_container.
        assertNotNull(app.fragmentIn("group_container"));
        assertEquals("Weekend Warriors", app.text("group_name"));
        assertEquals("30", app.text("tv_entry_raybon"));
        assertEquals("400", app.text("tv_score_limit"));
        assertEquals(string(R.string.strategy_plan_1), app.text("group_strategy"));
        // The member teams, as the details list shows them from top to bottom.
        assertEquals(Arrays.asList("Golden Eagles", "Night Owls", "Red Lions"),
                texts(app.view("rv_members"), "team_name"));

        app.click("btn_join_group").click("drop_down_select_team").clickText("Dena 1").click("btn_confirm");
        // Only checks that this toast was shown, not that it was the last one.
        assertTrue(ShadowToast.showedToast(string(R.string.joined_group_successfully)));
        // 1000 minus Weekend Warriors' entry of 30.
        assertEquals("970", app.text("tv_raybon"));
        synchronized (STATE) {
            assertTrue(group("Weekend Warriors").teamIds.contains(teamOf(user, "Premier Division")));
            assertEquals(970, user.balance);
        }
    }

    @Test
    public void joinRefusedOnShortBalanceAndWithNoTeamLeft() {
        State.User user = player("9127330005", "Parsa", "Premier Division");
        State.User sara = STATE.userByPhone("+989120000001");
        // Parsa's only Premier Division team is entered in Parsa's Own here, as group adds its
        // head's team.
        group("Parsa's Own", user, false, 20);
        group("Dear Entry", sara, false, 30);
        synchronized (STATE) {
            // 25 is below Dear Entry's entry of 30.
            user.balance = 25;
        }
        AppDriver app = openGroups("9127330005");

        app.click("btn_filter").type("edt_group_name", "Dear Entry").click("btn_filter")
                .clickText("Dear Entry")
                .click("btn_join_group").click("drop_down_select_team").clickText("Parsa 1").click("btn_confirm");
        assertEquals(string(R.string.not_enough_raybon), app.lastToast());
        // Closes the dialog and goes back to the list before the second attempt.
        app.click("btn_close").back();

        app.click("btn_filter").type("edt_group_name", "Parsa's Own").click("btn_filter")
                .clickText("Parsa's Own").click("btn_join_group").click("drop_down_select_team");
        // Parsa's one team is already in Parsa's Own, so there is no team to offer and the
        // dropdown shows a toast instead.
        assertEquals(string(R.string.no_teams_in_league), app.lastToast());
        synchronized (STATE) {
            // Neither refused join charged anything or added a team; Dear Entry still holds only
            // Sara's team.
            assertEquals(25, user.balance);
            assertEquals(1, group("Dear Entry").teamIds.size());
        }
    }

    @Test
    public void inviteFriendsAndShareInviteLink() {
        State.User user = player("9127330006", "Roya", "Premier Division");
        State.User kaveh = friendOf(user, "+989120000004");
        State.User leila = STATE.userByPhone("+989120000005");
        // A private group headed by Roya, so the invite buttons are offered.
        State.Group group = group("Roya's Table", user, true, 20);
        AppDriver app = openGroups("9127330006");
        app.clickText("Roya's Table");

        app.click("btn_invite").clickText("Kaveh").type("edt_reference_code", leila.reference)
                .click("btn_confirm");
        assertEquals(string(R.string.friends_invited_successfully), app.lastToast());
        synchronized (STATE) {
            // One invited friend and one invited by reference code end up in the group's invited
            // set.
            assertEquals(new HashSet<>(Arrays.asList(kaveh.id, leila.id)), group.invited);
        }

        app.click("btn_invite_link");
        // The app sends a chooser; the share intent it wraps is in EXTRA_INTENT.
        Intent share = app.sentOut().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link the resource sync stored, the group's identifier, and the text stored with it.
        String link = stored("group_challenge_share_link");
        // The stored link ends in "?id=", so the group id can be appended straight after it.
        assertEquals(AppDriver.server().url() + "/group_challenges/link?id=", link);
        // Shared text is link + id + "&league_id=" + league id + the stored share text; e.g. group
        // 12 in league 1 gives "...?id=12&league_id=1" followed by that text.
        assertEquals(link + group.id + "&league_id=" + group.leagueId + stored("group_challenge_share_text"),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pastGroupsOfFinishedLeague() {
        player("9127330007", "Sahand", "Premier Division");
        AppDriver app = openGroups("9127330007");
        app.click("btn_archive");
        app.current(PastGroupsActivity.class);
        // The past groups list starts on the current league, which has no past groups.
        assertEquals(new ArrayList<String>(), texts(app.view("rv_past_groups"), "group_name"));

        // Two steps along the league picker reach the finished Winter Cup 2023.
        app.swipe("rv_league_picker", 2);
        assertEquals("Winter Cup 2023", app.text("tv_current_league"));
        assertEquals(Arrays.asList("Winter Stars"), texts(app.view("rv_past_groups"), "group_name"));
        app.clickText("Winter Stars");

        assertNotNull(app.fragmentIn("past_groups_container"));
        View details = app.fragmentIn("past_groups_container").getView();
        assertEquals("Winter Stars", ((TextView) details.findViewById(R.id.group_name)).getText().toString());
        assertEquals(2, texts(details.findViewById(R.id.rv_members), "team_name").size());
        // The details of a past group show neither invite button.
        assertFalse(details.findViewById(R.id.btn_invite).isShown());
        assertFalse(details.findViewById(R.id.btn_invite_link).isShown());
    }

    @Test
    public void inviteLinkOpensGroupOfItsLeagueToJoin() {
        // Taha has a team in both leagues: "Taha 1" in the Premier Division and "Taha 2" in the
        // Coastal League, going by the nickname plus league id naming.
        State.User user = player("9127330008", "Taha", "Premier Division", "Coastal League");
        AppDriver app = new AppDriver().logIn("9127330008");
        State.Group seaside;
        synchronized (STATE) {
            // Seaside Cup is seeded in the Coastal League, not created by this test.
            seaside = group("Seaside Cup");
        }
        // A friend's invite, as the app shares it (the link and text stored by the resource sync).
        String message = stored("group_challenge_share_link") + seaside.id + "&league_id=" + seaside.leagueId
                + stored("group_challenge_share_text");
        // A tap on its link, which ends where the text begins.
        app.open(message.split("\\s")[0]);

        // Opening the link lands on the group screen with that group's details already placed.
        app.current(GroupChallengesActivity.class);
        assertNotNull(app.fragmentIn("group_container"));
        assertEquals("Seaside Cup", app.text("group_name"));
        // The user's last league is the Premier Division; the teams offered are of the group's league.
        app.click("btn_join_group").click("drop_down_select_team").clickText("Taha 2").click("btn_confirm");
        assertTrue(ShadowToast.showedToast(string(R.string.joined_group_successfully)));
        synchronized (STATE) {
            // The joined team is Taha's Coastal League one, not the Premier Division team of the
            // user's last league.
            assertTrue(seaside.teamIds.contains(teamOf(user, "Coastal League")));
        }
    }

    // ----- arranging the stand-in and reading the screens

    /** A user who has played before, with a nickname and a team ("Nickname 1", ...) in each league named. */
    private static State.User player(String phoneDigits, String nickname, String... leagues) {
        // Everything is built under STATE's lock, so the new user and teams are stored together.
        synchronized (STATE) {
            State.User user = STATE.newUser();
            // State keeps phones with the +98 prefix, while logIn is given only the digits.
            user.phone = "+98" + phoneDigits;
            user.nickname = nickname;
            // Not in training, so the app treats the user as one who has played before.
            user.training = false;
            for (String name : leagues) {
                State.Team team = new State.Team();
                team.id = STATE.newId();
                team.userId = user.id;
                team.leagueId = league(name);
                // E.g. Bahar in league id 1 gets "Bahar 1"; the tests' dropdown picks depend on
                // this.
                team.name = nickname + " " + team.leagueId;
                team.created = State.now();
                STATE.teams.put(team.id, team);
            }
            return user;
        }
    }

    private static State.User friendOf(State.User user, String phone) {
        synchronized (STATE) {
            State.User friend = STATE.userByPhone(phone);
            // The friendship request that askFriendship returns is marked accepted, so the two
            // count as friends.
            STATE.askFriendship(friend, user).accepted = true;
            return friend;
        }
    }

    /** A group of the Premier Division with the head's team in it. */
    private static State.Group group(String name, State.User head, boolean isPrivate, int entry) {
        // Every group built here uses flag 4 and exit score 300; only name, privacy, entry and
        // head vary.
        synchronized (STATE) {
            State.Group group = new State.Group();
            group.id = STATE.newId();
            group.leagueId = league("Premier Division");
            group.name = name;
            group.isPrivate = isPrivate;
            group.entry = entry;
            group.flag = 4;
            group.exitScore = 300;
            group.headUserId = head.id;
            group.created = State.now();
            // The head must already have a Premier Division team; the first one found is entered,
            // and an empty list makes get(0) throw.
            group.teamIds.add(STATE.teamsOf(head.id, group.leagueId).get(0).id);
            STATE.groups.put(group.id, group);
            return group;
        }
    }

    /**
     * Linear scan returning the first group with this name, or null; it takes no lock, so callers
     * that need a steady view hold STATE.
     */
    private static State.Group group(String name) {
        for (State.Group group : STATE.groups.values()) {
            if (group.name.equals(name)) {
                return group;
            }
        }
        return null;
    }

    /**
     * The user's first team in the named league; throws if there is none.
     */
    private static int teamOf(State.User user, String league) {
        return STATE.teamsOf(user.id, league(league)).get(0).id;
    }

    /** A value the app keeps in its preferences. */
    private static String stored(String key) {
        // Reads the app's own preferences file directly; null when the key was never stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("arrangers2018", Context.MODE_PRIVATE)
                .getString(key, null);
    }

    /**
     * Throws AssertionError, so a misspelt league name fails the test at once.
     */
    private static int league(String name) {
        for (State.League league : STATE.leagues.values()) {
            if (league.name.equals(name)) {
                return league.id;
            }
        }
        throw new AssertionError("no league " + name);
    }

    /** Logs in and opens the group challenges from the feed's challenges panel. */
    private static AppDriver openGroups(String phoneDigits) {
        // Logs in with only the digits, then goes through the feed's challenges panel to the group
        // screens.
        AppDriver app = new AppDriver().logIn(phoneDigits).click("challenge_layout").click("btn_group_challenges");
        // Fails unless the group challenges screen is current.
        app.current(GroupChallengesActivity.class);
        return app;
    }

    private static void tapRow(AppDriver app, String listIdName, int position) {
        // The row must already be laid out; findViewHolderForAdapterPosition returns null
        // otherwise.
        ViewGroup row = (ViewGroup) ((android.support.v7.widget.RecyclerView) app.view(listIdName))
                .findViewHolderForAdapterPosition(position).itemView;
        // Clicks every direct child of the row that has a click listener, since the row itself may
        // not handle the tap.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i).hasOnClickListeners()) {
                row.getChildAt(i).performClick();
            }
        }
        // Lets the app handle the clicks before the next step.
        app.settle();
    }

    /** The names of the groups a list holds, shown or further down. */
    private static List<String> listed(GroupsViewModel list) {
        // Reads the view model's list, not the views, so rows not yet laid out are counted too.
        List<String> names = new ArrayList<>();
        for (GroupChallengesItem item : list.groupChallengesList) {
            names.add(item.getName());
        }
        return names;
    }

    /** The shown texts of the views with this id under a view, in order. */
    private static List<String> texts(View root, String idName) {
        List<String> texts = new ArrayList<>();
        collect(root, AppDriver.id(idName), texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Hidden views are skipped together with everything under them.
        if (!view.isShown()) {
            return;
        }
        // Depth-first, parent before children, so the order follows the layout from top to bottom.
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
