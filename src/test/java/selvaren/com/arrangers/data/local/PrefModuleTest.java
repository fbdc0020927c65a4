/*
 * Checks the preference wrappers that PrefModule builds over the SharedPreferences returned by
 * provideSharedPreferences for the Robolectric application. Each test gets a fresh module and
 * preferences in setUp, and Robolectric resets application state between tests, so every test
 * starts from the defaults. Wrappers are made anew on each provide call, and the tests lean on
 * that: a value written through one wrapper is read through another. The tests cover defaults,
 * read-back, keys kept apart, the token's set state, and delete restoring each default.
 */
package selvaren.com.arrangers.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.RuleConfigPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The preference wrappers as PrefModule builds them over the app's one preferences file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefModuleTest {

    /**
     * Built in setUp; the provide methods are called on it without Dagger.
     */
    private PrefModule module;
    /**
     * The one preferences object every wrapper in a test is built over.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        module = new PrefModule();
        preferences = module.provideSharedPreferences((Application) RuntimeEnvironment.getApplication());
    }

    @Test
    public void defaultsHoldUntilAValueIsStored() {
        // Defaults vary by wrapper: league id and balance read null, rules read the string
        // "empty", three flags read true and two read false.
        assertNull(module.provideLeagueIdPreference(preferences).get());
        assertNull(module.provideBalancePreference(preferences).get());
        assertEquals("empty", module.provideRuleConfigPreference(preferences).get());
        assertTrue(module.provideIsUserTrainingPreference(preferences).get());
        assertTrue(module.provideHasUserNamePreference(preferences).get());
        assertTrue(module.provideChallengesNotifPreference(preferences).get());
        assertFalse(module.provideShouldUpdateFeed(preferences).get());
        assertFalse(module.provideGroupChallengesNotifPreference(preferences).get());
    }

    @Test
    public void aStoredValueIsReadBackThroughAnotherWrapperOfTheSameKey() {
        // These writes go through throwaway wrappers, so the new wrappers below can only see the
        // values through the shared preferences.
        module.provideLeagueIdPreference(preferences).set("7");
        module.provideIsUserTrainingPreference(preferences).set(false);
        module.provideShouldUpdateFeed(preferences).set(true);

        LeagueIdPreference leagueId = module.provideLeagueIdPreference(preferences);
        IsUserTrainingPreference training = module.provideIsUserTrainingPreference(preferences);
        ShouldUpdateFeed shouldUpdateFeed = module.provideShouldUpdateFeed(preferences);
        assertEquals("7", leagueId.get());
        assertFalse(training.get());
        assertTrue(shouldUpdateFeed.get());
    }

    @Test
    public void keysDoNotOverlap() {
        // Only balance and token are written, so share link and user phone must still read null; a
        // shared key would make them return one of these values.
        module.provideBalancePreference(preferences).set("120");
        // The double space is kept on purpose; the token must come back character for character.
        module.provideTokenPreference(preferences).set("Bearer  abc");

        assertEquals("120", module.provideBalancePreference(preferences).get());
        assertEquals("Bearer  abc", module.provideTokenPreference(preferences).get());
        assertNull(module.provideShareLinkPreference(preferences).get());
        assertNull(module.provideUserPhonePreference(preferences).get());
    }

    @Test
    public void tokenIsSetOnlyBetweenSetAndDelete() {
        // Fresh preferences, so no token is stored yet.
        TokenPreference token = module.provideTokenPreference(preferences);
        assertFalse(token.isSet());
        token.set("Bearer  abc");
        assertTrue(token.isSet());
        token.delete();
        assertFalse(token.isSet());
        // After delete the token reads null, its default, not an empty string.
        assertNull(token.get());
    }

    @Test
    public void deleteBringsBackTheDefault() {
        RuleConfigPreference rules = module.provideRuleConfigPreference(preferences);
        IsUserTrainingPreference training = module.provideIsUserTrainingPreference(preferences);
        BalancePreference balance = module.provideBalancePreference(preferences);
        rules.set("<p>rules</p>");
        training.set(false);
        balance.set("50");

        // Each delete must restore that wrapper's own default: "empty" for rules, true for
        // training and null for balance, as checked below.
        rules.delete();
        training.delete();
        balance.delete();

        assertEquals("empty", rules.get());
        assertTrue(training.get());
        assertNull(balance.get());
    }
}
