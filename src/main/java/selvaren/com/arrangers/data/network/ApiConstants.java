/*
 * Supplies the server roots and the relative path templates that requests to the game's backend
 * are built from. The three roots come from a single server() lookup and are fixed when the class
 * is initialised. Every other member is a constant path string. Braced segments such as
 * {league_id} or {page} stay in the strings as written and are never filled in here. The class
 * keeps no state beyond these final values, so reading any member in any order gives the same
 * result.
 */
package selvaren.com.arrangers.data.network;

/**
 * Every member is static, so callers read values as ApiConstants.NAME without creating an
 * instance.
 */
public class ApiConstants {

    /**
     * All three roots point at the same host: the system property arrangers.server (for example
     * http://127.0.0.1:8080), read once when the app starts, or the game's host when it is empty
     * or absent.
     */
    public static final String BASE_URL = server();
    public static final String IMAGE_URL = BASE_URL + "/storage/";
    /**
     * The ws scheme for http and wss (WebSocket over TLS) for https. This root is for socket
     * connections, while the root above serves ordinary requests.
     */
    public static final String WS_URL = BASE_URL.replaceFirst("^http", "ws");

    /**
     * This runs once, from BASE_URL's initialiser. Changing the property afterwards has no effect,
     * because the result is already stored in a final field.
     */
    private static String server() {
        String server = System.getProperty("arrangers.server");
        // Only null and the zero-length string fall back. A blank value such as a single space is
        // returned as is, and no trimming or slash removal is done.
        return server == null || server.isEmpty() ? "https://api.sample-host.example" : server;
    }

    /**
     * Most templates sit under the v4_0 prefix. PLAYER_LAST_GAME_REPORT uses v3_0 and
     * NOTIFICATIONS uses v4_1.
     */
    public static final String TOP_USERS_SEASON = "/v4_0/user/season/{season_id}/{page}";
    public static final String TOP_USERS_MONTH = "v4_0/user/league/{month_id}/{page}";
    public static final String USER_INFO = "/v4_0/user";
    public static final String TEAM_PRICE = "/v4_0/teams/price/{league_id}";
    public static final String TEAM_UPDATE_PRICE = "/v4_0/team/price/{team_id}";
    public static final String GET_LEAGUES = "/v4_0/leagues";
    public static final String GET_USER_TEAMS_IN_A_LEAGUE =  "/v4_0/teams/{league_id}";
    public static final String GET_REAL_TEAM =  "/v4_0/real_teams/{league_id}";
    public static final String GET_WEEKS = "/v4_0/feed/weeks/{league_id}";
    public static final String GET_MONTH = "/v4_0/feed/months/{league_id}";
    public static final String GET_SEASONS = "/v4_0/feed/seasons";
    public static final String GET_RESOURCES = "/v4_0/feed/resource";
    public static final String GET_FEED_FOR_A_LEAGUE = "/v4_0/feed/{league_id}";
    public static final String GET_TEAM_PLAYERS = "/v4_0/players/team/{team_id}";
    /**
     * This takes three placeholders in this order: league, position, then page.
     */
    public static final String GET_REAL_TEAM_PLAYERS = "/v4_0/players/{league_id}/{pos}/{page}";
    public static final String BUY_PLAYERS = "v4_0/player/team/{team_id}";
    public static final String SHOW_PLAYERS_TO_BUY = "/v4_0/players/team/{team_id}/{pos}/{page}";
    public static final String GET_MATCHES = "/v4_0/matches/{league_id}/{date}/{page}";
    public static final String GET_TICKETS = "/v4_0/tickets/{page}";
    public static final String GET_TICKET_CATEGOURIES = "/v4_0/tickets/category";
    public static final String GET_P2P_CHALLENGES = "/v4_0/weekly_challenges/{type}/{week_id}/{page}";
    public static final String GET_WEEKLY_CHALLENGE_FEED = "/v4_0/feed/weekly_challenges/{league_id}";
    public static final String WEEKLY_CHALLENGE_WEEKS = "/v4_0/weekly_challenges/weeks/{type}/{league_id}";
    public static final String GET_STORE = "/v4_0/transaction/store/{league_id}";
    /**
     * This has the same shape as GET_STORE, /v4_0/transaction/store/{x}, and differs only in the
     * placeholder's name.
     */
    public static final String BUY_STORE = "/v4_0/transaction/store/{store_id}";
    public static final String BUY_RAYBON_PACKAGES = "/v4_0/transaction/packages";
    public static final String HISTORY_OF_TEAM = "/v4_0/players/history/{team_id}";
    public static final String MATCH_PREDICTION = "v4_0/match/{match_id}";
    public static final String GET_PREDICTION_DATA = "/v4_0/match/prediction/{match_id}";
    public static final String GET_ROOM_MESSAGES = "/v4_0/ticket/{room_id}";
    public static final String GET_TRANSACTIONS = "/v4_0/transaction";
    public static final String EDIT_TEAM = "v4_0/team/{team_id}";
    public static final String GET_SETTINGS = "/v4_0/user/settings";
    public static final String PLAYER_LAST_GAME_REPORT = "/v3_0/player/match/{player_id}";
    public static final String LIST_OF_NEWS = "/v4_0/news/{page}";
    public static final String GET_MATCH_INNER = "/v4_0/match/{match_id}";
    public static final String NUMBER_OF_AVAILABLE_POS_FOR_BUY = "/v4_0/player/available/{team_id}";
    public static final String TOP_TEAMS = "/v4_0/teams/top/{week_id}/{page}";
    public static final String GET_MATCH_REPORT = "/v4_0/match/report/{match_id}";
    public static final String CREATE_NEW_CHALLENGE = "/v4_0/weekly_challenges";
    public static final String CREATE_NEW_CHALLENGE_WITH_FRIENDS = "/v4_0/weekly_challenges/invite";
    public static final String JOIN_INVITED_CHALLENGE = "v4_0/weekly_challenges/invite/{challenge_id}";
    public static final String GET_LINEUP = "v4_0/match/line_up/{match_id}";
    public static final String GET_CHAT_HISTORY = "/v4_0/weekly_challenges/chat/{challenge_id}/{page}";
    public static final String GET_PLAYER_INFO = "/v4_0/player/team/{player_id}";
    public static final String GET_JWT = "v4_0/user/jwt/{token_type}";
    public static final String BUY_RAYBON = "/v4_0/transaction/package/{package_id}";
    /**
     * This extends BUY_RAYBON's path with an item segment. For example, package 5 and item 9 give
     * /v4_0/transaction/package/5/9.
     */
    public static final String SELL_RAYBON = "/v4_0/transaction/package/{package_id}/{item_id}";
    public static final String GET_GROUP_CHALLENGES = "/v4_0/group_challenges/{league_id}/{page}";
    public static final String CREATE_NEW_GROUP_CHALLENGE = "/v4_0/group_challenges";
    public static final String GET_GROUP_DETAILS = "/v4_0/group_challenges/{challenge_id}";
    public static final String ACTION_IN_CHALLENGE = "/v4_0/weekly_challenges/{challenge_id}";
    public static final String GET_MY_REQUESTS = "/v4_0/friendship/pended/{page}";
    public static final String GET_OTHERS_REQUESTS = "/v4_0/friendship/pending/{page}";
    public static final String ACCEPT_FRIENDSHIP = "/v4_0/friendship/{friendship_request_id}";
    public static final String REJECT_FRIENDSHIP = "/v4_0/friendship/request/{friendship_request_id}";
    /**
     * ACCEPT_FRIENDSHIP, this path and GET_FRIENDS all share the shape /v4_0/friendship/{x},
     * differing only in the placeholder name.
     */
    public static final String ASK_FOR_FRIENDSHIP = "/v4_0/friendship/{user_identifier}";
    public static final String SELL_PLAYER = "/v4_0/player/team/{team_id}/{player_team_id}";
    public static final String GET_FRIENDS = "/v4_0/friendship/{page}";
    /**
     * This and GET_CHATS have no placeholder and end in a slash, so an identifier appended
     * directly forms the last segment. For example, GET_CHATS plus 42 gives
     * /ws/chat/weekly_challenge/42.
     */
    public static final String GET_FRIEND_CHAT = "/ws/chat/friendship/";
    public static final String GET_CHATS = "/ws/chat/weekly_challenge/";
    public static final String GET_FRIENDS_CHAT_HISTORY = "/v4_0/friendship/chat/{friendship_id}/{page}";
    public static final String GET_STORE_HISTORY = "/v4_0/transaction/items/{league_id}/{type}/{page}";
    public static final String EMAIL_SIGNUP = "/v4_0/register/email";
    public static final String SEND_PHONE = "/v4_0/register/phone";
    public static final String GET_ADS = "/v4_0/calabch";
    public static final String ADS_SEEN = "/v4_0/calabch/{id}";
    public static final String CREATE_TEAM = "/v4_0/team";

    public static final String ANONYMOUS_LOGIN = "/v4_0/register/anonymous";
    public static final String GOOGLE_SIGNUP = "/v4_0/register/google";

    public static final String SEND_MESSAGE_IN_TICKET_ROOM = "/v4_0/tickets/{room_id}";
    public static final String NOTIFICATIONS = "/v4_1/notifications/{page}";
    /**
     * This path has no version prefix, unlike the templates above. The rules, rewards and help
     * paths below are the same.
     */
    public static final String LEAGUE_TABLE = "/standing";
    public static final String GET_MY_PROFILE = "/v4_0/user/profile";
    public static final String GET_USER_PROFILE = "/v4_0/user/profile/{user_uuid}";
    public static final String ADD_TICKET = "/v4_0/tickets";
    public static final String NOTIFICATION_DETAILS = "/v4_0/notification/{notification_id}";
    public static final String READ_A_NOTIFICATION = "/v4_0/notification/0{id}";


    //RULES
    public static final String RULES_FA = "/rules/fa";
    public static final String RULES_EN = "/rules/en";
    /**
     * This ends in a slash, so a segment can be appended without adding a separator.
     */
    public static final String REWARDS = "/rewards/";
    /**
     * This is the prefix of GET_FEED_FOR_A_LEAGUE without its league segment.
     */
    public static final String GET_ADDITIONAL_FEED = "/v4_0/feed";

    public static final String HELP = "/help";
}
