/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit generates the
 * implementation and each method call builds one request. The endpoints cover registration and
 * login, the user account and profile, leagues, players, teams, matches, feeds, friendships and
 * chat, purchases, notifications, tickets, weekly and group challenges, ads and rules. Every
 * method returns an RxJava Observable. The interface keeps no state, so the caller must pass the
 * login token to every authenticated call as the Authorization header. Several paths are shared by
 * more than one method, and only the HTTP verb tells those calls apart.
 */
package selvaren.com.arrangers.data.network;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import selvaren.com.arrangers.data.model.request.AddTicketReq;
import selvaren.com.arrangers.data.model.request.BuyPlayerRequest;
import selvaren.com.arrangers.data.model.request.BuyStoreRequest;
import selvaren.com.arrangers.data.model.request.CreateChallengeRequest;
import selvaren.com.arrangers.data.model.request.CreateTeamRequest;
import selvaren.com.arrangers.data.model.request.EditTeamRequest;
import selvaren.com.arrangers.data.model.request.EditUserInfoReq;
import selvaren.com.arrangers.data.model.request.JoinChallengeRequest;
import selvaren.com.arrangers.data.model.request.JoinRequest;
import selvaren.com.arrangers.data.model.request.NewGroupChallengeRequest;
import selvaren.com.arrangers.data.model.request.PredictionRequest;
import selvaren.com.arrangers.data.model.request.SeenRequest;
import selvaren.com.arrangers.data.model.request.SendCodeRequest;
import selvaren.com.arrangers.data.model.request.SendEmailCodeRequest;
import selvaren.com.arrangers.data.model.request.SendMessageRequest;
import selvaren.com.arrangers.data.model.request.SendPhoneRequest;
import selvaren.com.arrangers.data.model.request.SettingsResp;
import selvaren.com.arrangers.data.model.request.TokenRequest;
import selvaren.com.arrangers.data.model.response.ActionInChallengeRequest;
import selvaren.com.arrangers.data.model.response.AdditionalFeed;
import selvaren.com.arrangers.data.model.response.AdsResponse;
import selvaren.com.arrangers.data.model.response.AllNotificationResponse;
import selvaren.com.arrangers.data.model.response.AskForFriendShipResp;
import selvaren.com.arrangers.data.model.response.AvailablePositionResponse;
import selvaren.com.arrangers.data.model.response.BuyRaybonResponse;
import selvaren.com.arrangers.data.model.response.CategouryItem;
import selvaren.com.arrangers.data.model.response.ChatResponse;
import selvaren.com.arrangers.data.model.response.EventItem;
import selvaren.com.arrangers.data.model.response.Feed;
import selvaren.com.arrangers.data.model.response.FriendsResponse;
import selvaren.com.arrangers.data.model.response.GetMatchResponse;
import selvaren.com.arrangers.data.model.response.GroupChallengeDetails;
import selvaren.com.arrangers.data.model.response.GroupChallengesResponse;
import selvaren.com.arrangers.data.model.response.InviteFriendsReq;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.model.response.LoginPhoneResponse;
import selvaren.com.arrangers.data.model.response.MatchResponse;
import selvaren.com.arrangers.data.model.response.NewsResponse;
import selvaren.com.arrangers.data.model.response.Notification;
import selvaren.com.arrangers.data.model.response.P2PChallengesResponse;
import selvaren.com.arrangers.data.model.response.PlayerLastGameReportResponse;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.PlayersToBuyResponse;
import selvaren.com.arrangers.data.model.response.PredictionData;
import selvaren.com.arrangers.data.model.response.RaybonPackages;
import selvaren.com.arrangers.data.model.response.RaybonTransactionResponse;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.model.response.RealTeamPlayers;
import selvaren.com.arrangers.data.model.response.ResourcesResponse;
import selvaren.com.arrangers.data.model.response.RoomMessagesResponse;
import selvaren.com.arrangers.data.model.response.RulesModel;
import selvaren.com.arrangers.data.model.response.SendEmailRequest;
import selvaren.com.arrangers.data.model.response.StoreHistoryResp;
import selvaren.com.arrangers.data.model.response.StoreItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.model.response.TeamHistoryItem;
import selvaren.com.arrangers.data.model.response.TeamPriceResp;
import selvaren.com.arrangers.data.model.response.TeamUpdatePrice;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.data.model.response.TicketsResponse;
import selvaren.com.arrangers.data.model.response.TopTeamsResponse;
import selvaren.com.arrangers.data.model.response.UserInfo;
import selvaren.com.arrangers.data.model.response.UserProfile;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.model.response.WeeklyChallengeFeed;
import selvaren.com.arrangers.data.model.response.WeeksResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    /**
     * The Google and anonymous registration calls take no Authorization header, because they are
     * made before a token exists. Both return the same LoginPhoneResponse as the phone and email
     * code steps.
     */
    @POST("/v4_0/register/google")
    Observable<LoginPhoneResponse> loginByGoogle(@Body SendCodeRequest sendCodeRequest);


    @POST("/v4_0/register/anonymous")
    Observable<LoginPhoneResponse> anonymousLogin(@Body SendCodeRequest sendCodeRequest);


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path and not
     * from the host root. The same holds for the other slash-less paths below. The int tokenType
     * fills {token_type} as its decimal text.
     */
    @GET("v4_0/user/jwt/{token_type}")
    Observable<String> getJwt(@Header("Authorization") String token, @Path("token_type") int tokenType);


    @GET("/v4_0/user")
    Observable<UserInfo> getUserInfo(@Header("Authorization") String token);


    /**
     * This shares its path with sendPhoneCode, and only POST versus PUT tells them apart. This
     * call returns no model; the caller gets a Response and reads its status code.
     */
    @POST("/v4_0/register/phone")
    Observable<Response<Void>> sendMobile(@Body SendPhoneRequest sendPhoneRequest);

    @PUT("/v4_0/register/phone")
    Observable<LoginPhoneResponse> sendPhoneCode(@Body SendCodeRequest sendCodeRequest);


    /**
     * GET, POST and PATCH on /v4_0/user map to three different methods (getUserInfo, editUserInfo
     * and logout), so changing the verb here would change which server action runs.
     */
    @POST("/v4_0/user")
    Observable<Response<Void>> editUserInfo(@Header("Authorization") String token, @Body EditUserInfoReq editUserInfoReq);


    /**
     * This mirrors the phone pair: POST sends the address with no model returned, and PUT on the
     * same path sends the code and yields LoginPhoneResponse.
     */
    @POST("/v4_0/register/email")
    Observable<Response<Void>> sendEmail(@Body SendEmailRequest sendEmailRequest);


    @PUT("/v4_0/register/email")
    Observable<LoginPhoneResponse> sendEmailCode(@Body SendEmailCodeRequest sendEmailCodeRequest);


    @GET("/v4_0/user/settings")
    Observable<SettingsResp> getSettings(@Header("Authorization") String token);


    /**
     * Logout is a PATCH on the user resource that carries a TokenRequest body. It is not a
     * separate logout path.
     */
    @PATCH("/v4_0/user")
    Observable<Response<Void>> logout(@Header("Authorization") String token, @Body TokenRequest request);


    /**
     * Paging is part of the path, not a query parameter, so page 2 requests /v4_0/news/2.
     */
    @GET("/v4_0/news/{page}")
    Observable<NewsResponse> getNews(@Header("Authorization") String token, @Path("page") int page);


    @GET("/v4_0/real_teams/{league_id}")
    Observable<List<RealTeam>> getRealTeam(@Header("Authorization") String token, @Path("league_id") int leagueId);

    /**
     * The three maps are appended to the query string in parameter order. For example, {"a":"1"}
     * and {"b":"2"} give ?a=1&b=2. A key that appears in more than one map is sent more than once.
     * Each map must be non-null, and an empty map adds nothing.
     */
    @GET("/v4_0/players/{league_id}/{pos}/{page}")
    Observable<RealTeamPlayers> getPlayers(@Header("Authorization") String token, @Path("league_id") int leagueId, @Path("pos") int pos, @Path("page") int page, @QueryMap Map<String, String> options, @QueryMap Map<String, String> names, @QueryMap Map<String, String> teams);

    @GET("/v4_0/leagues")
    Observable<List<League>> getLeaguesList(@Header("Authorization") String token);

    @GET("/v4_0/teams/{league_id}")
    Observable<List<Team>> getUserTeamsInLeague(@Header("Authorization") String token, @Path("league_id") int leagueId);


    @GET("v4_0/match/line_up/{match_id}")
    Observable<List<LeaguePlayer>> getLineup(@Header("Authorization") String token, @Path("match_id") int matchId);

    /**
     * The date string is percent-encoded as one path segment, so a "/" inside it becomes %2F
     * instead of splitting the path.
     */
    @GET("/v4_0/matches/{league_id}/{date}/{page}")
    Observable<MatchResponse> getMatches(@Header("Authorization") String token, @Path("league_id") int leagueId, @Path("date") String date, @Path("page") int page);

    @GET("/v4_0/user/profile")
    Observable<UserProfile> getMyProfile(@Header("Authorization") String token);

    /**
     * The uuid is a String and is encoded like the date above. getMyProfile uses the same base
     * path with no segment.
     */
    @GET("/v4_0/user/profile/{user_uuid}")
    Observable<UserProfile> getUserProfile(@Header("Authorization") String token, @Path("user_uuid") String uuid);


    @GET("/v4_0/match/{match_id}")
    Observable<GetMatchResponse> getMatchInner(@Header("Authorization") String token, @Path("match_id") int matchId);

    @GET("/v4_0/feed/{league_id}")
    Observable<Feed> getFeedForALeague(@Header("Authorization") String token, @Path("league_id") int leagueId);

    @GET("/v4_0/feed")
    Observable<AdditionalFeed> getAdditionalFeed(@Header("Authorization") String token);

    @GET("/v4_0/feed/resource")
    Observable<ResourcesResponse> getResources(@Header("Authorization") String token);


    @GET("/v4_0/friendship/{page}")
    Observable<FriendsResponse> getFriends(@Header("Authorization") String token, @Path("page") int page);


    @GET("/v4_0/friendship/pending/{page}")
    Observable<FriendsResponse> getOthersRequests(@Header("Authorization") String token, @Path("page") int page);


    @GET("/v4_0/friendship/pended/{page}")
    Observable<FriendsResponse> getMyRequests(@Header("Authorization") String token, @Path("page") int page);


    @GET("/v4_0/feed/months/{league_id}")
    Observable<WeeksResponse> getMonths(@Header("Authorization") String token, @Path("league_id") int leagueId);


    @GET("/v4_0/feed/weeks/{league_id}")
    Observable<WeeksResponse> getWeeks(@Header("Authorization") String token, @Path("league_id") int leagueId);

    @GET("/v4_0/feed/seasons")
    Observable<WeeksResponse> getSeasons(@Header("Authorization") String token);


    /**
     * The monthId argument fills the {week_id} placeholder. The Integer values in the weeks map
     * are sent as their decimal text, after the options entries.
     */
    @GET("/v4_0/teams/top/{week_id}/{page}")
    Observable<TopTeamsResponse> getTopTeams(@Header("Authorization") String token, @Path("week_id") int monthId, @Path("page") int page, @QueryMap Map<String, String> options, @QueryMap Map<String, Integer> weeks);


    /**
     * The month, season and top-team rankings all return TopTeamsResponse. They differ in path,
     * and only getTopTeams takes the extra weeks map.
     */
    @GET("v4_0/user/league/{month_id}/{page}")
    Observable<TopTeamsResponse> getTopUsersMonth(@Header("Authorization") String token, @Path("month_id") int monthId, @Path("page") int page, @QueryMap Map<String, String> options);


    @GET("/v4_0/user/season/{season_id}/{page}")
    Observable<TopTeamsResponse> getTopUsersSeason(@Header("Authorization") String token, @Path("season_id") int seasonId, @Path("page") int page, @QueryMap Map<String, String> options);


    /**
     * Buying a package is a GET that returns a BuyRaybonResponse. sellRaybon instead POSTs to the
     * same path with an extra item id and gets the body back as a String.
     */
    @GET("/v4_0/transaction/package/{package_id}")
    Observable<BuyRaybonResponse> buyRaybon(@Header("Authorization") String token, @Path("package_id") int packageId);


    @POST("/v4_0/transaction/package/{package_id}/{item_id}")
    Observable<String> sellRaybon(@Header("Authorization") String token, @Path("package_id") int packageId, @Path("item_id") int itemId);

    @GET("/v4_0/transaction/store/{league_id}")
    Observable<List<StoreItem>> getStoreList(@Header("Authorization") String token, @Path("league_id") int leagueId);


    /**
     * The store id in the path selects the item, and the BuyStoreRequest body carries the rest of
     * the purchase.
     */
    @POST("/v4_0/transaction/store/{store_id}")
    Observable<String> buyStore(@Header("Authorization") String token, @Path("store_id") int storeId, @Body BuyStoreRequest buyStoreRequest);


    /**
     * Accepting uses PUT on /friendship/{id}, while rejecting uses DELETE on
     * /friendship/request/{id}. Both take the same request id.
     */
    @PUT("/v4_0/friendship/{friendship_request_id}")
    Observable<Response<Void>> acceptFriendship(@Header("Authorization") String token, @Path("friendship_request_id") int requestId);


    @DELETE("/v4_0/friendship/request/{friendship_request_id}")
    Observable<Response<Void>> rejectFriendship(@Header("Authorization") String token, @Path("friendship_request_id") int requestId);


    /**
     * The identifier is a String path segment, so any characters that are not allowed in a path
     * are percent-encoded.
     */
    @POST("/v4_0/friendship/{user_identifier}")
    Observable<AskForFriendShipResp> askForFriendship(@Header("Authorization") String token, @Path("user_identifier") String identifier);


    @GET("/v4_0/team/price/{team_id}")
    Observable<TeamUpdatePrice> getTeamUpdatePrice(@Header("Authorization") String token, @Path("team_id") int teamId);


    @GET("/v4_0/teams/price/{league_id}")
    Observable<TeamPriceResp> getTeamPrice(@Header("Authorization") String token, @Path("league_id") int leagueId);


    /**
     * The type string is a path segment, so an empty type would leave an empty segment in the URL.
     */
    @GET("/v4_0/transaction/items/{league_id}/{type}/{page}")
    Observable<StoreHistoryResp> getStoreHistory(@Header("Authorization") String token, @Path("league_id") int leagueId, @Path("type") String type, @Path("page") int page);


    @GET("/v4_0/transaction/packages")
    Observable<RaybonPackages> getRaybonPackages(@Header("Authorization") String token);


    @GET("/v4_0/transaction")
    Observable<RaybonTransactionResponse> getTransactions(@Header("Authorization") String token);


    /**
     * The notification list uses the v4_1 prefix, while details and read-marking below stay on
     * v4_0.
     */
    @GET("/v4_1/notifications/{page}")
    Observable<AllNotificationResponse> getNotifications(@Header("Authorization") String token, @Path("page") int page);


    @GET("/v4_0/notification/{notification_id}")
    Observable<Notification> getNotificationDetails(@Header("Authorization") String token, @Path("notification_id") int notificationId);


    /**
     * The id is placed directly after a literal 0 in the segment, so an id of 15 requests
     * /v4_0/notification/015.
     */
    @PUT("/v4_0/notification/0{id}")
    Observable<Response<Void>> readNotification(@Header("Authorization") String token, @Path("id") int id);


    @GET("/v4_0/match/report/{match_id}")
    Observable<List<EventItem>> getMatchReport(@Header("Authorization") String token, @Path("match_id") int matchId);


    @GET("/v4_0/match/prediction/{match_id}")
    Observable<PredictionData> getPredictionData(@Header("Authorization") String token, @Path("match_id") int matchId);


    /**
     * This player report is the only endpoint here under the v3_0 prefix.
     */
    @GET("/v3_0/player/match/{player_id}")
    Observable<PlayerLastGameReportResponse> getPlayerLastGameReport(@Header("Authorization") String token, @Path("player_id") int playerId);


    /**
     * This POSTs to a path that resolves relative to the base URL. getMatchInner GETs
     * /v4_0/match/{match_id} from the host root.
     */
    @POST("v4_0/match/{match_id}")
    Observable<String> sendPrediction(@Header("Authorization") String token, @Path("match_id") int matchId, @Body PredictionRequest predictionRequest);


    /**
     * Challenges are listed by a type string, a week id and a page. getChallengeWeeks takes the
     * same type string to list the weeks that can be used here.
     */
    @GET("/v4_0/weekly_challenges/{type}/{week_id}/{page}")
    Observable<P2PChallengesResponse> getChallenges(@Header("Authorization") String token, @Path("type") String type, @Path("week_id") int weekId, @Path("page") int page);

    @POST("/v4_0/weekly_challenges/invite")
    Observable<String> createChallengeWithFriends(@Header("Authorization") String token, @Body CreateChallengeRequest request);

    /**
     * This is a slash-less relative path. It PUTs to the invite path with a JoinChallengeRequest,
     * while createChallengeWithFriends POSTs to the invite path without an id.
     */
    @PUT("v4_0/weekly_challenges/invite/{challenge_id}")
    Observable<String> joinInvitedChallege(@Header("Authorization") String token, @Path("challenge_id") int challenge_id, @Body JoinChallengeRequest request);

    @GET("/v4_0/tickets/{page}")
    Observable<TicketsResponse> getTickets(@Header("Authorization") String token, @Path("page") int page);

    /**
     * The argument named page fills {room_id}. sendMessage POSTs to /v4_0/tickets/{room_id}, not
     * to this /ticket path.
     */
    @GET("/v4_0/ticket/{room_id}")
    Observable<RoomMessagesResponse> getRoomMessages(@Header("Authorization") String token, @Path("room_id") int page);

    /**
     * The String argument named page fills {team_id}.
     */
    @GET("/v4_0/players/team/{team_id}")
    Observable<List<PlayersItem>> getTeamPlayers(@Header("Authorization") String token, @Path("team_id") String page);

    /**
     * PUT on this path sends an ActionInChallengeRequest. participateInChallenge POSTs a
     * JoinChallengeRequest to the same path.
     */
    @PUT("/v4_0/weekly_challenges/{challenge_id}")
    Observable<String> actionInChallenge(@Header("Authorization") String token, @Path("challenge_id") int challenge_id, @Body ActionInChallengeRequest request);

    @GET("/v4_0/players/history/{team_id}")
    Observable<List<TeamHistoryItem>> getTeamHistory(@Header("Authorization") String token, @Path("team_id") int teamId);

    @GET("/v4_0/friendship/chat/{friendship_id}/{page}")
    Observable<ChatResponse> getFriendsChatHistory(@Header("Authorization") String token, @Path("friendship_id") int friendshipId, @Path("page") int page);

    @GET("/v4_0/weekly_challenges/chat/{challenge_id}/{page}")
    Observable<ChatResponse> getChatHistory(@Header("Authorization") String token, @Path("challenge_id") int challengeId, @Path("page") int page);

    @GET("/v4_0/player/available/{team_id}")
    Observable<AvailablePositionResponse> getNumOfNeededPosition(@Header("Authorization") String token, @Path("team_id") int teamId);


    /**
     * getAdvertisement fetches ads from this path, and sendAdSeen PUTs to it with an ad id and a
     * SeenRequest body.
     */
    @GET("/v4_0/calabch")
    Observable<AdsResponse> getAdvertisement(@Header("Authorization") String token);

    /**
     * editTeam, buyPlayers and sellPlayer all address a team by id. Only sellPlayer uses a path
     * from the host root and a String for the second id.
     */
    @PATCH("v4_0/team/{team_id}")
    Observable<Response<Void>> editTeam(@Header("Authorization") String token, @Path("team_id") int teamId, @Body EditTeamRequest request);

    @POST("v4_0/player/team/{team_id}")
    Observable<Response<Void>> buyPlayers(@Header("Authorization") String token, @Path("team_id") int teamId, @Body BuyPlayerRequest request);


    @DELETE("/v4_0/player/team/{team_id}/{player_team_id}")
    Observable<Response<Void>> sellPlayer(@Header("Authorization") String token, @Path("team_id") int teamId, @Path("player_team_id") String playerId);


    /**
     * The path shape matches buyPlayers and sellPlayer, but here the segment is read as a player
     * id and the verb is GET.
     */
    @GET("/v4_0/player/team/{player_id}")
    Observable<PlayersItem> getPlayerInfo(@Header("Authorization") String token, @Path("player_id") int playerId);


    /**
     * The query handling is the same as in getPlayers: three non-null maps appended in order. The
     * path is keyed by team instead of league.
     */
    @GET("/v4_0/players/team/{team_id}/{pos}/{page}")
    Observable<PlayersToBuyResponse> getPlayersToBuy(@Header("Authorization") String token, @Path("team_id") int teamId, @Path("pos") int pos, @Path("page") int page, @QueryMap Map<String, String> options, @QueryMap Map<String, String> names, @QueryMap Map<String, String> teams);


    @GET("/v4_0/weekly_challenges/weeks/{type}/{league_id}")
    Observable<List<Week>> getChallengeWeeks(@Header("Authorization") String token, @Path("type") String type, @Path("league_id") int leagueId);


    /**
     * createChallenge and createChallengeWithFriends send the same request type to different
     * paths.
     */
    @POST("/v4_0/weekly_challenges")
    Observable<String> createChallenge(@Header("Authorization") String token, @Body CreateChallengeRequest request);

    @POST("/v4_0/team")
    Observable<Response<Void>> createTeam(@Header("Authorization") String token, @Body CreateTeamRequest request);

    @POST("/v4_0/tickets/{room_id}")
    Observable<Response<Void>> sendMessage(@Header("Authorization") String token, @Path("room_id") int roomId, @Body SendMessageRequest request);

    /**
     * The rules endpoints need no Authorization header and differ only in the language segment.
     */
    @GET("/rules/fa")
    Observable<RulesModel> getFaRules();

    @GET("/rules/en")
    Observable<RulesModel> getEnRules();


    @GET("/v4_0/feed/weekly_challenges/{league_id}")
    Observable<WeeklyChallengeFeed> getWeeklyChallengeFeed(@Header("Authorization") String token, @Path("league_id") int leagueId);

    /**
     * All seven maps go into the query string in parameter order, and each must be non-null. A
     * filter is left out by passing an empty map.
     */
    @GET("/v4_0/group_challenges/{league_id}/{page}")
    Observable<GroupChallengesResponse> getGroupChallenges(@Header("Authorization") String token, @Path("league_id") int leagueId, @Path("page") int page, @QueryMap Map<String, String> options, @QueryMap Map<String, String> names, @QueryMap Map<String, String> teams, @QueryMap Map<String, String> doesCaptain, @QueryMap Map<String, String> own, @QueryMap Map<String, String> joinIn, @QueryMap Map<String, String> notStarted);

    @GET("/v4_0/tickets/category")
    Observable<List<CategouryItem>> getCategories(@Header("Authorization") String token);


    @POST("/v4_0/tickets")
    Observable<TicketItem> addTicket(@Header("Authorization") String token, @Body AddTicketReq req);

    /**
     * GET, POST and PUT on /v4_0/group_challenges/{challenge_id} map to details, inviting friends
     * and sending a join request.
     */
    @GET("/v4_0/group_challenges/{challenge_id}")
    Observable<GroupChallengeDetails> getGroupDetails(@Header("Authorization") String token, @Path("challenge_id") int challenge_id);

    @PUT("/v4_0/calabch/{id}")
    Observable<String> sendAdSeen(@Header("Authorization") String token, @Path("id") int id, @Body SeenRequest seenRequest);


    @POST("/v4_0/group_challenges")
    Observable<String> createNewGroupChallenge(@Header("Authorization") String token, @Body NewGroupChallengeRequest newGroupChallengeRequest);


    @POST("/v4_0/group_challenges/{challenge_id}")
    Observable<Response<Void>> inviteFriendsToGroup(@Header("Authorization") String token, @Path("challenge_id") int challenge_id, @Body InviteFriendsReq inviteFriendsReq);

    @POST("/v4_0/weekly_challenges/{challenge_id}")
    Observable<String> participateInChallenge(@Header("Authorization") String token, @Path("challenge_id") int challenge_id, @Body JoinChallengeRequest request);

    @PUT("/v4_0/group_challenges/{challenge_id}")
    Observable<String> sendJoinRequest(@Header("Authorization") String token, @Path("challenge_id") int challenge_id, @Body JoinRequest request);

}
