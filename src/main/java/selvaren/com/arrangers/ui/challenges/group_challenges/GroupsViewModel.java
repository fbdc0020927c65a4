/*
 * Drives a group-challenges screen. It loads filtered, paged group challenges and paged friends,
 * loads the user's teams in a league, and creates new group challenges. Each request runs on the
 * io scheduler and posts its result on the main thread into a LiveData field, raising and clearing
 * loading flags around it. The fetch methods create their LiveData on first use and request page 1
 * only once; callers load later pages through the get methods, which append to the accumulated
 * list. Both paged lists share totalPages, pageToShow and loading. Every subscription joins one
 * composite that onCleared clears.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UpdateGroupChallenges;
import selvaren.com.arrangers.data.model.request.NewGroupChallengeRequest;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.FriendsResponse;
import selvaren.com.arrangers.data.model.response.GroupChallengesItem;
import selvaren.com.arrangers.data.model.response.GroupChallengesResponse;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class GroupsViewModel extends ViewModel {

    /**
     * Injected fields are written by GroupsViewModel_MembersInjector after the no-argument
     * constructor runs, so they must be filled before any request method is called.
     */
    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    public UpdateGroupChallenges updateGroupChallenges;

    /**
     * Left null by the constructor so fetchFriends can tell a first call from later ones.
     */
    public MutableLiveData<List<FriendItem>> mFriendsList;

    public MutableLiveData<List<Team>> mTeams;
    /**
     * Raised for page-1 loads and for the single-shot create and teams requests.
     */
    public MutableLiveData<Boolean> isLoading;
    /**
     * Raised only for paged requests with page greater than 1, so the UI can show a footer spinner
     * instead of a full-screen one.
     */
    public MutableLiveData<Boolean> isProgressLoading;
    public MutableLiveData<Boolean> isSuccessful;
    public MutableLiveData<String> createGroupResp;
    public MutableLiveData<List<GroupChallengesItem>> mGroupChallengesList;
    /**
     * Set only when a failure is an IOException whose message Utils.isErrorCode accepts; the
     * message is parsed as the integer code.
     */
    public MutableLiveData<Integer> errorCode;

    /**
     * Every getAllGroupChallenges call sends these as query values, so set them before requesting
     * page 1 to apply a new filter; empty strings are the defaults.
     */
    public String groupNameFilter = "",
                    minRaybonFilter = "",
                    maxRaybonFilter = "",
                    minScoreFilter = "",
                    maxScoreFilter = "",
                    numOfMembersFilter = "";

    /**
     * Shared by the challenges and friends lists: whichever response arrives last overwrites
     * totalPages. pageToShow starts at 1, becomes the requested page on success, and becomes page
     * minus one on failure.
     */
    public int totalPages, pageToShow;
    /**
     * Accumulates challenges across pages; page 1 replaces it with the response's list.
     */
    public List<GroupChallengesItem> groupChallengesList;
    public List<FriendItem> friendsList;
    /**
     * The callbacks here only ever clear this flag, on success or failure; they never set it to
     * true.
     */
    public boolean loading;

    @Inject
    public BalancePreference balancePreference;
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;
    @Inject
    public LeagueIdPreference leagueIdPreference;

    /**
     * mGroupChallengesList and mFriendsList are not created here, which keeps the lazy first-load
     * check in the fetch methods working.
     */
    public GroupsViewModel(){
        super();
        this.pageToShow = 1;
        this.groupChallengesList = new ArrayList<>();
        this.loading = false;
        this.mTeams = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isProgressLoading = new MutableLiveData<>();
        this.isSuccessful = new MutableLiveData<>();
        this.createGroupResp = new MutableLiveData<>();
        this.friendsList = new ArrayList<>();
        this.errorCode = new MutableLiveData<>();
    }

    /**
     * Sends the new challenge with the stored token. It returns the same createGroupResp LiveData
     * on every call, so a repeat call delivers its server string to the existing observers.
     */
    public MutableLiveData<String> createGroupChallenge(String groupName,
                                                     boolean isPublic,// visibility
                                                     int num_players,
                                                     int raybonMin,
                                                     int raybonMax,
                                                     int scoreMin,
                                                     int scoreMax,
                                                     List<String> friends,
                                                     List<Integer> teams,
                                                     int leagueId) {
        isLoading.setValue(true);
        disposable = apiService.createNewGroupChallenge(tokenPreference.get(), new NewGroupChallengeRequest(groupName,
                isPublic,
                num_players,
                raybonMin,
                raybonMax,
                scoreMin,
                scoreMax,
                friends,
                teams,
                leagueId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String createGroupChallengeResponse) {
                                isLoading.setValue(false);
                                createGroupResp.setValue(createGroupChallengeResponse);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                // Only an IOException with a code-like message reaches errorCode.
                                // For example, a message "401" that Utils.isErrorCode accepts
                                // posts 401; any other failure just clears isLoading.
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        // Registering the subscription lets onCleared cancel it if the screen goes away
        // mid-request.
        compositeDisposable.add(disposable);
        return createGroupResp;
    }

    /**
     * Holds only the most recent subscription, because every request method overwrites it; the
     * composite below is what tracks all of them.
     */
    public Disposable disposable;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Only the first call creates the LiveData and requests page 1. Later calls return the
     * existing LiveData without refetching, and their filterBy and leagueId are ignored.
     */
    public LiveData<List<GroupChallengesItem>> fetchAllGroupChallenges(String filterBy, int leagueId){
        if (mGroupChallengesList == null){
            mGroupChallengesList = new MutableLiveData<>();
            getAllGroupChallenges(1, filterBy, leagueId);
        }
        return mGroupChallengesList;
    }

    /**
     * The friends list gets its first page only on first use; later pages come from direct
     * getFriends calls.
     */
    public LiveData<List<FriendItem>> fetchFriends(){
        if (mFriendsList == null){
            mFriendsList = new MutableLiveData<>();
            getFriends(1);
        }
        return mFriendsList;
    }

    /**
     * If this is called before fetchAllGroupChallenges, mGroupChallengesList is still null when
     * the response arrives.
     */
    public void getAllGroupChallenges(final int page, String filterBy, int leagueId){
        if (page > 1){
            isProgressLoading.setValue(true);
        }else {
            isLoading.setValue(true);
        }

        // Each filter goes into its own single-entry map, one per query argument of
        // getGroupChallenges.
        Map<String, String> typeMap = new HashMap<>();
        typeMap.put("type", filterBy);

        Map<String, String> nameMap = new HashMap<>();
        nameMap.put("name", groupNameFilter);

        Map<String, String> numOfUsersMap = new HashMap<>();
        numOfUsersMap.put("num_of_users", numOfMembersFilter);

        Map<String, String> raybonMinMap = new HashMap<>();
        raybonMinMap.put("raybon_min",  minRaybonFilter);

        Map<String, String> raybonMaxMap = new HashMap<>();
        raybonMaxMap.put("raybon_max",  maxRaybonFilter);

        Map<String, String> scoreMinMap = new HashMap<>();
        scoreMinMap.put("score_min",   minScoreFilter);

        Map<String, String> scoreMaxMap = new HashMap<>();
        scoreMaxMap.put("score_max",   maxScoreFilter);

        disposable = apiService.getGroupChallenges(
                tokenPreference.get(), leagueId, page,
                typeMap, nameMap, numOfUsersMap,
                raybonMinMap, raybonMaxMap, scoreMinMap, scoreMaxMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<GroupChallengesResponse>() {
                            @Override
                            public void accept(GroupChallengesResponse groupChallengesResponse) {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                totalPages = groupChallengesResponse.getPagination().getTotalPages();
                                pageToShow = page;
                                // Page 1 replaces the list and later pages append to it. For
                                // example, 20 items on page 1 followed by 20 on page 2 posts a
                                // 40-item list.
                                if (pageToShow == 1) {
                                    groupChallengesList = groupChallengesResponse.getData();
                                } else {
                                    groupChallengesList.addAll(groupChallengesResponse.getData());
                                }
                                // The same list instance is posted after each append, so observers
                                // receive the whole accumulated list and not just the new page.
                                mGroupChallengesList.setValue(groupChallengesList);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                // Rolling back means that after a failed request for page 3,
                                // pageToShow is 2, so asking for pageToShow + 1 retries page 3.
                                pageToShow = page - 1;
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * Uses the same paging pattern as getAllGroupChallenges, including the shared totalPages and
     * pageToShow fields.
     */
    public void getFriends(final int page){
        if (page > 1){
            isProgressLoading.setValue(true);
        }else {
            isLoading.setValue(true);
        }

        disposable = apiService.getFriends(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<FriendsResponse>() {
                            @Override
                            public void accept(FriendsResponse friendsResponse) {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                totalPages = friendsResponse.getPagination().getTotalPages();
                                pageToShow = page;
                                if (pageToShow  == 1) {
                                    // Page 1 swaps in the response's own list, so later appends
                                    // modify that list.
                                    friendsList = friendsResponse.getData();
                                }else{
                                    friendsList.addAll(friendsResponse.getData());
                                }
                                mFriendsList.setValue(friendsList);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                pageToShow = page - 1;

                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        compositeDisposable.add(disposable);
    }

    /**
     * This request is not paged and does not touch isProgressLoading or the paging fields; the
     * teams list is delivered as received.
     */
    public LiveData<List<Team>> getUserTeamsInLeague(int leagueId) {
        isLoading.setValue(true);
         disposable = apiService.getUserTeamsInLeague(tokenPreference.get(), leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<Team>>() {
                            @Override
                            public void accept(List<Team> teams) {
                                isLoading.setValue(false);
                                mTeams.setValue(teams);

                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        compositeDisposable.add(disposable);
        return mTeams;
    }

    /**
     * Clearing disposes every pending subscription, so no callback writes to this ViewModel's
     * LiveData after it is discarded.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }
}
