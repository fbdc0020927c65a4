/*
 * Sets up, for Dagger, one private SharedPreferences file and a typed wrapper over it for each
 * stored setting. Every wrapper provider receives the same SharedPreferences object, so all
 * wrappers work on one file. They differ only in the key string and in the third constructor
 * argument: null for most, true or false for flags, and a string literal in one case. The file
 * provider and every wrapper provider carry @Singleton. The key names are private constants, so
 * this module is the one place where they are fixed.
 */
package selvaren.com.arrangers.data.local;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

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

/**
 * Holds no state and takes no constructor arguments. Every wrapper provider depends on the object
 * returned by provideSharedPreferences, so Dagger must resolve that one first.
 */
@Module
public class PrefModule {

    /**
     * Name of the preferences file. If it changes, every wrapper points at a new, empty file, and
     * values saved under the old name are no longer read through these wrappers.
     */
    private static final String PREF_NAME = "arrangers2018";
    /**
     * Each constant from here down is the key string handed to exactly one wrapper. All
     * twenty-five are distinct, so no two wrappers are given the same entry. Renaming a key string
     * leaves any value already saved under the old string out of reach of the wrapper built with
     * the new one.
     */
    private static final String PREF_TOKEN = "token";
    private static final String PREF_LEAGUE_ID = "league_id";
    private static final String PREF_IS_TRAINING = "is_training";
    private static final String PREF_SHOULD_UPDATE_FEED = "should_update_feed";
    private static final String PREF_SHOULD_UPDATE_ADDITIONAL_FEED = "should_update_additional_feed";
    private static final String HAS_USERNAME = "has_user_name";
    private static final String PREF_PHONE = "phone";
    private static final String PREF_REFERENCE = "reference";
    private static final String BALANCE = "balance";
    private static final String GROUP_CHALLENGES_NOTIF = "group_challenges_notif";
    private static final String PREF_CHALLENGES_NOTIF = "challenge_notif";
    private static final String MESSAGE_NOTIF = "message_notif";
    private static final String NEW_USER_NOTIF = "new_user_notif";
    private static final String MATCH_RESULT_NOTIF = "match_result_notif";
    private static final String GOAL_NOTIF = "goal_notif";
    private static final String NEWSLETTER_NOTIF = "newsletter_notif";
    private static final String SHARE_LINK = "share_link";
    private static final String SHARE_TEXT = "share_text";
    private static final String GROUP_CHALLENGE_SHARE_TEXT = "group_challenge_share_text";
    private static final String GROUP_CHALLENGE_SHARE_LINK = "group_challenge_share_link";
    private static final String RULE_CONFIG = "rule_config";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String PREF_EMAIL = "email";
    private static final String PREF_USER_IMAGE = "image";
    private static final String PREF_UPDATE_GROUP_CHALLENGES  = "update_group_challenges";

    /**
     * The file is opened with MODE_PRIVATE, so only this app can use it. The Application is used
     * rather than an Activity, so the object is not tied to any single screen's lifetime.
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Application app) {
        return app.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    TokenPreference provideTokenPreference(SharedPreferences preferences) {
        // Token, league id, phone, references, balance, share and group texts and links, FCM
        // token, email and image are all built with null as the third argument.
        return new TokenPreference(preferences, PREF_TOKEN, null);
    }

    @Provides
    @Singleton
    LeagueIdPreference provideLeagueIdPreference(SharedPreferences preferences) {
        return new LeagueIdPreference(preferences, PREF_LEAGUE_ID, null);
    }

    @Provides
    @Singleton
    IsUserTrainingPreference provideIsUserTrainingPreference(SharedPreferences preferences) {
        // Among the flag wrappers, only this one, the has-user-name wrapper and the
        // challenges-notif wrapper receive true. Every other boolean argument in this module is
        // false.
        return new IsUserTrainingPreference(preferences, PREF_IS_TRAINING, true);
    }

    @Provides
    @Singleton
    ShouldUpdateFeed provideShouldUpdateFeed(SharedPreferences preferences) {
        // Both feed-update flags start from false, as does the UpdateGroupChallenges wrapper at
        // the end.
        return new ShouldUpdateFeed(preferences, PREF_SHOULD_UPDATE_FEED, false);
    }

    @Provides
    @Singleton
    ShouldUpdateAdditionalFeed provideShouldUpdateAdditionalFeed(SharedPreferences preferences) {
        return new ShouldUpdateAdditionalFeed(preferences, PREF_SHOULD_UPDATE_ADDITIONAL_FEED, false);
    }

    @Provides
    @Singleton
    HasUserNamePreference provideHasUserNamePreference(SharedPreferences preferences) {
        return new HasUserNamePreference(preferences, HAS_USERNAME, true);
    }

    @Provides
    @Singleton
    UserPhonePreference provideUserPhonePreference(SharedPreferences preferences) {
        return new UserPhonePreference(preferences, PREF_PHONE, null);
    }

    @Provides
    @Singleton
    ReferencesPreference provideReferencesPreference(SharedPreferences preferences) {
        return new ReferencesPreference(preferences, PREF_REFERENCE, null);
    }

    @Provides
    @Singleton
    BalancePreference provideBalancePreference(SharedPreferences preferences) {
        return new BalancePreference(preferences, BALANCE, null);
    }

    @Provides
    @Singleton
    GroupChallengesNotifPreference provideGroupChallengesNotifPreference(SharedPreferences preferences) {
        // Of the seven notification wrappers, only the challenges one just below gets true. Group
        // challenges, message, new user, match result, goal and newsletter are all built with
        // false.
        return new GroupChallengesNotifPreference(preferences, GROUP_CHALLENGES_NOTIF, false);
    }

    @Provides
    @Singleton
    ChalllengesNotifPreference provideChallengesNotifPreference(SharedPreferences preferences) {
        return new ChalllengesNotifPreference(preferences, PREF_CHALLENGES_NOTIF, true);
    }

    @Provides
    @Singleton
    MessageNotifPreference provideMessageNotifPreference(SharedPreferences preferences) {
        return new MessageNotifPreference(preferences, MESSAGE_NOTIF, false);
    }

    @Provides
    @Singleton
    NewUserNotifPreference provideNewUserNotifPreference(SharedPreferences preferences) {
        return new NewUserNotifPreference(preferences, NEW_USER_NOTIF, false);
    }

    @Provides
    @Singleton
    MatchResultNotifPreference provideMatchResultNotifPreference(SharedPreferences preferences) {
        return new MatchResultNotifPreference(preferences, MATCH_RESULT_NOTIF, false);
    }

    @Provides
    @Singleton
    GoalNotifPreference provideGoalNotifPreference(SharedPreferences preferences) {
        return new GoalNotifPreference(preferences, GOAL_NOTIF, false);
    }

    @Provides
    @Singleton
    NewsletterNotifPreference provideNewsletterNotifPreference(SharedPreferences preferences) {
        return new NewsletterNotifPreference(preferences, NEWSLETTER_NOTIF, false);
    }

    @Provides
    @Singleton
    ShareLinkPreference provideShareLinkPreference(SharedPreferences preferences) {
        return new ShareLinkPreference(preferences, SHARE_LINK, null);
    }

    @Provides
    @Singleton
    ShareTextPreference provideShareTextPreference(SharedPreferences preferences) {
        return new ShareTextPreference(preferences, SHARE_TEXT, null);
    }

    @Provides
    @Singleton
    GroupTextPreference provideGroupChallengeTextPreference(SharedPreferences preferences) {
        // Uses the key group_challenge_share_text, which is separate from SHARE_TEXT, so this text
        // and the plain share text are stored independently. The link pair below is split the same
        // way.
        return new GroupTextPreference(preferences, GROUP_CHALLENGE_SHARE_TEXT, null);
    }

    @Provides
    @Singleton
    GroupLinkPreference provideGroupChallengeLinkPreference(SharedPreferences preferences) {
        return new GroupLinkPreference(preferences, GROUP_CHALLENGE_SHARE_LINK, null);
    }

    @Provides
    @Singleton
    RuleConfigPreference provideRuleConfigPreference(SharedPreferences preferences) {
        // The only wrapper whose third argument is a string literal, "empty", rather than null or
        // a boolean.
        return new RuleConfigPreference(preferences, RULE_CONFIG, "empty");
    }

    @Provides
    @Singleton
    FcmTokenPreference provideFcmTokenPreference(SharedPreferences preferences) {
        // FCM_TOKEN is a different key from PREF_TOKEN, so writing one of these two tokens never
        // overwrites the other.
        return new FcmTokenPreference(preferences, FCM_TOKEN, null);
    }

    @Provides
    @Singleton
    EmailPreference provideEmailPreference(SharedPreferences preferences) {
        return new EmailPreference(preferences, PREF_EMAIL, null);
    }

    @Provides
    @Singleton
    UserImagePreference provideUserImagePreference(SharedPreferences preferences) {
        return new UserImagePreference(preferences, PREF_USER_IMAGE, null);
    }

    @Provides
    @Singleton
    UpdateGroupChallenges provideUpdateGroupChallenges(SharedPreferences preferences) {
        // To add a setting, add a new, distinct key constant above and a matching @Provides
        // @Singleton method shaped like this one.
        return new UpdateGroupChallenges(preferences, PREF_UPDATE_GROUP_CHALLENGES, false);
    }

}
