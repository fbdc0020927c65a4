/*
 * Runs a returning user through the feed and settings to news, the league table, rewards, help,
 * rules and the invite share, comparing the screens with the stub server's State and with pages
 * fetched over HTTP from the same server. Web pages are checked by the URL the WebView last
 * loaded, and then by fetching that URL with OkHttp and searching the response body. News
 * expectations are computed from State under its lock and sorted newest first, the order the list
 * must show. The locale is set through LocaleManager before login in the tests that check
 * language-specific URLs.
 */
package selvaren.com.arrangers.ui.settings;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonParser;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import selvaren.com.arrangers.App;
import selvaren.com.arrangers.AppDriver;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.ui.league_table.LeagueTableActivity;
import selvaren.com.arrangers.ui.news.NewsActivity;
import selvaren.com.arrangers.ui.news.NewsDetailsFragment;
import selvaren.com.arrangers.ui.settings.account.UserAccountViewModel;
import selvaren.com.arrangers.ui.settings.help.HelpActivity;
import selvaren.com.arrangers.ui.settings.rewards.RewardsActivity;
import selvaren.com.arrangers.ui.settings.rules.RulesActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static selvaren.com.arrangers.ui.notification.NotificationJobsTest.setOnline;

/** News, the league table, rewards and help pages, the rules, inviting friends. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** A user who has left training (created a team before) logs in again on this device. */
    private static AppDriver returningUser(String digits, String nickname) {
        // The server is given a user who has already left training; login by phone alone then
        // lands on the feed rather than the team builder.
        AppDriver.returningUser(digits, nickname);
        return new AppDriver().logIn(digits);
    }

    /** The app's stored preferences, as the app's own view model reaches them. */
    private static UserAccountViewModel stored() {
        // A fresh view model injected from the app's own component reaches the same preference
        // objects the app reads, so values set through it are seen by the screens.
        UserAccountViewModel viewModel = new UserAccountViewModel();
        ((App) RuntimeEnvironment.getApplication()).getAppComponent().inject(viewModel);
        return viewModel;
    }

    /** What the stand-in answers at this address. */
    private static String fetch(String url) throws IOException {
        // try-with-resources closes the response. Any status other than 200 fails with the URL as
        // the message.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return response.body().string();
        }
    }

    private static String rules(String url) throws IOException {
        // The rules endpoint answers with JSON whose "data" field holds the rules text that the
        // screen shows.
        return new JsonParser().parse(fetch(url)).getAsJsonObject().get("data").getAsString();
    }

    private static String loadedUrl(AppDriver app) {
        // Robolectric's shadow records the last URL given to the WebView, without loading it.
        return shadowOf((WebView) app.view("webView")).getLastLoadedUrl();
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
        // scroll to a position before reading it.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.message_abstraction)).getText().toString();
    }

    private static List<String> newsNewestFirst() {
        State state = AppDriver.server().state();
        List<State.News> all;
        synchronized (state) {
            // The values are copied under the lock and sorted outside it. List.sort is stable, so
            // news items with equal dates keep the map's order.
            all = new ArrayList<>(state.news.values());
        }
        // b before a gives descending dates, newest first.
        all.sort((a, b) -> Long.compare(b.date, a.date));
        List<String> texts = new ArrayList<>();
        for (State.News n : all)
            texts.add(n.text);
        return texts;
    }

    @Test
    public void newsListsTheLatestAndOpensOneUnderTheTextBeforeItsColon() {
        AppDriver app = returningUser("9121347001", "Kian").click("setting_layout").click("btn_news");
        NewsActivity news = app.current(NewsActivity.class);
        RecyclerView list = (RecyclerView) app.view("rv_news");
        List<String> expected = newsNewestFirst();
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        assertEquals(expected.get(0), rowText(list, 0));

        // The tap goes to item_message inside the row, the view that carries the click listener.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_message).performClick();
        app.settle();
        assertTrue(news.getSupportFragmentManager().findFragmentById(R.id.news_container) instanceof NewsDetailsFragment);
        // The title is the text before the first colon; for "Flash 3: more news" it would be
        // "Flash 3". A text without a colon would be its own title.
        assertEquals(expected.get(0).split(":")[0], app.text("tv_news_title"));
        assertEquals(expected.get(0), app.text("tv_news_details"));
        // The list is only made invisible while the details fragment is shown, and back makes it
        // visible again.
        assertEquals(View.INVISIBLE, list.getVisibility());

        app.back();
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void newsLoadsItsNextPageWhenScrolledToItsEnd() {
        State state = AppDriver.server().state();
        List<Integer> added = new ArrayList<>();
        synchronized (state) {
            // The added items are dated now+1 up to now+PAGE_SIZE. They are newer than every
            // stored item, so they alone fill the first page, and the last one added heads the
            // list.
            for (int i = 1; i <= State.PAGE_SIZE; i++) {
                State.News n = new State.News();
                n.id = state.newId();
                n.text = "Flash " + i + ": more news";
                n.date = State.now() + i;
                n.image = "news/" + n.id + ".png";
                state.news.put(n.id, n);
                added.add(n.id);
            }
        }
        try {
            List<String> expected = newsNewestFirst();
            AppDriver app = returningUser("9121347002", "Laleh").click("setting_layout").click("btn_news");
            RecyclerView list = (RecyclerView) app.view("rv_news");
            assertEquals(State.PAGE_SIZE, list.getAdapter().getItemCount());
            assertEquals("Flash 20: more news", rowText(list, 0));

            // Offline the second page is refused with a message, and it is asked for again later.
            setOnline(false);
            // The large offset scrolls the list to its end, which asks for the next page.
            list.scrollBy(0, 100000);
            app.settle();
            assertEquals(AppDriver.string(R.string.no_net), app.lastToast());
            assertEquals(State.PAGE_SIZE, list.getAdapter().getItemCount());
            setOnline(true);
            // Scrolling back a little moves away from the end, so the next scroll to the end asks
            // for the page again.
            list.scrollBy(0, -100);

            // The device turns while the second page is on its way: the remade screen still gets it.
            list.scrollBy(0, 100000);
            // rotate() recreates the activity, and its new RecyclerView must still receive the
            // page requested before the turn.
            RecyclerView turned = (RecyclerView) app.rotate().view("rv_news");
            assertNotSame(list, turned);
            app.until("the second page", () -> turned.getAdapter().getItemCount() == expected.size());
            // The last row is only bound once it has been scrolled into view.
            turned.scrollToPosition(expected.size() - 1);
            app.settle();
            assertEquals(expected.get(expected.size() - 1), rowText(turned, expected.size() - 1));
        } finally {
            synchronized (state) {
                // The added news is removed even on failure, so other tests see the original
                // pages.
                state.news.keySet().removeAll(added);
            }
        }
    }

    @Test
    public void theLeagueTableLoadsTheStandInsTableOfTheCurrentLeague() throws IOException {
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fa");
        AppDriver app = returningUser("9121348001", "Mani");
        String league = app.text("tv_current_league");
        app.click("league_table_layout");
        app.current(LeagueTableActivity.class);
        String url = loadedUrl(app);
        // The standing page path carries the language, and the fetched page names the league shown
        // on the feed.
        assertTrue(url, url.startsWith(AppDriver.server().url() + "/standing/fa/"));
        assertTrue(fetch(url).contains("جدول لیگ: " + league));
    }

    @Test
    public void rewardsOpenFromTheFeedAndFromSettings() throws IOException {
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fa");
        AppDriver app = returningUser("9121349001", "Nima");
        String league = app.text("tv_current_league");
        app.click("btn_rewards");
        app.current(RewardsActivity.class);
        String url = loadedUrl(app);
        // \Q...\E quotes the server URL so its dots and colon match literally; the league id in
        // between must be digits.
        assertTrue(url, url.matches("\\Q" + AppDriver.server().url() + "\\E/rewards/\\d+/fa"));
        assertTrue(fetch(url).contains("جوایز: " + league));

        app.back().click("setting_layout").click("btn_gifts");
        app.current(RewardsActivity.class);
        // The rewards button in settings loads exactly the page opened from the feed.
        assertEquals(url, loadedUrl(app));
    }

    @Test
    public void helpLoadsTheHelpPage() throws IOException {
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fa");
        AppDriver app = returningUser("9121350001", "Omid").click("setting_layout").click("btn_help");
        app.current(HelpActivity.class);
        assertEquals(AppDriver.server().url() + "/help/fa", loadedUrl(app));
        assertTrue(fetch(loadedUrl(app)).contains("<title>راهنما</title>"));
    }

    @Test
    public void rulesShowTheGamesRules() throws IOException {
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "fa");
        AppDriver app = returningUser("9121351001", "Parsa").click("setting_layout").click("btn_rules");
        app.current(RulesActivity.class);
        assertEquals(rules(AppDriver.server().url() + "/rules/fa"), app.text("rules_content"));
        // With the fa locale the fetched rules start with Persian numbering.
        assertTrue(app.text("rules_content").startsWith("۱. "));
    }

    @Test
    public void inviteFriendsSharesTheStoredLinkAndText() {
        AppDriver app = returningUser("9121352001", "Roya").click("setting_layout");
        // As the resource sync stores them.
        String link = AppDriver.server().url() + "/download";
        // Each call to stored() builds a new view model, but both reach the same stored
        // preferences.
        stored().shareLinkPreference.set(link);
        stored().shareTextPreference.set("تیم خودت را بساز و با دوستانت رقابت کن");

        SettingsActivity settings = app.current(SettingsActivity.class);
        app.view("btn_invite_friends").performClick();
        // Read before settling, which would take the started intent; settling re-enables ButterKnife's clicks.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        app.settle();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(AppDriver.string(R.string.share), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the link, a newline, then the stored text.
        assertEquals(link + "\nتیم خودت را بساز و با دوستانت رقابت کن", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inEnglishThePagesAndTheFetchedRulesAreEnglishAndStoredRulesShowAsStored() throws IOException {
        LocaleManager.setNewLocale(RuntimeEnvironment.getApplication(), "en");
        AppDriver app = returningUser("9121351002", "Sara");
        String base = AppDriver.server().url();

        app.click("league_table_layout");
        assertTrue(loadedUrl(app).startsWith(base + "/standing/en/"));
        assertTrue(fetch(loadedUrl(app)).contains("League table: "));
        app.back().click("btn_rewards");
        assertTrue(loadedUrl(app).endsWith("/en"));
        assertTrue(fetch(loadedUrl(app)).contains("Rewards: "));
        app.back().click("setting_layout").click("btn_help");
        assertEquals(base + "/help/en", loadedUrl(app));

        // With no rules kept on the device, the rules screen fetches them in the current language.
        stored().ruleConfigPreference.delete();
        app.back().click("btn_rules");
        assertEquals(rules(base + "/rules/en"), app.text("rules_content"));
        assertTrue(app.text("rules_content").startsWith("1. A team is"));

        // Once rules are kept on the device, the screen shows them as they are instead of
        // fetching.
        stored().ruleConfigPreference.set("Rules kept on this device");
        app.back().click("btn_rules");
        assertEquals("Rules kept on this device", app.text("rules_content"));
    }
}
