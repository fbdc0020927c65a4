/*
 * Holds the state for the peer-to-peer challenge screens and runs their network calls through the
 * injected ApiService, each sent with the token read from TokenPreference. Every request
 * subscribes on the io scheduler and delivers on the Android main thread. It publishes its result
 * into a MutableLiveData field that the screen observes, while isLoading or isProgressLoading
 * report progress and errorCode or errorCode1 report failure. The paged loaders (all, my and past
 * challenges, chat, friends) each keep a plain list and a page counter, replacing the list on page
 * 1 and appending later pages. Every subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package selvaren.com.arrangers.ui.challenges.p2p_challenges;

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
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.CreateChallengeRequest;
import selvaren.com.arrangers.data.model.request.JoinChallengeRequest;
import selvaren.com.arrangers.data.model.response.ActionInChallengeRequest;
import selvaren.com.arrangers.data.model.response.ChatItem;
import selvaren.com.arrangers.data.model.response.ChatResponse;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.FriendsResponse;
import selvaren.com.arrangers.data.model.response.P2PChallengeItem;
import selvaren.com.arrangers.data.model.response.P2PChallengesResponse;
import selvaren.com.arrangers.data.model.response.Week;
import selvaren.com.arrangers.data.model.response.WeeklyChallengeFeed;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Extends the architecture-components ViewModel, so one instance outlives configuration changes of
 * its owner and onCleared runs when that owner is finished.
 */
@SuppressWarnings("ALL")
public class ChallengesViewModel extends ViewModel {
    /**
     * Accumulated rows of the all-challenges feed across every loaded page; mChallengesListAll
     * publishes this same list object, and the My and Past pairs below follow the same pattern.
     */
    public List<P2PChallengeItem> challengesListAll;
    public MutableLiveData<List<P2PChallengeItem>> mChallengesListAll;
    public List<P2PChallengeItem> challengesListMy;
    public MutableLiveData<List<P2PChallengeItem>> mChallengesListMy;
    public List<P2PChallengeItem> challengesListPast;
    public MutableLiveData<List<P2PChallengeItem>> mChallengesListPast;
    /**
     * Week lists for a single challenge, filled by getWeeksAll, getWeeksMine and getWeeksPast
     * respectively; each load replaces the whole value, with no paging.
     */
    public MutableLiveData<List<Week>> allWeekList;
    public MutableLiveData<List<Week>> mineWeekList;
    public MutableLiveData<List<Week>> oldWeekList;
    public MutableLiveData<WeeklyChallengeFeed> mWeeklyChallengeFeed;
    public MutableLiveData<String> jwt;
    public MutableLiveData<String> createResp;
    /**
     * isLoading covers first-page loads and one-shot requests, isProgressLoading covers pages
     * beyond the first; the paged loaders clear both in either callback.
     */
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isSuccessful;
    public MutableLiveData<Boolean> isProgressLoading;
    /**
     * Receives parsed error codes from every request except doActionOnChallenge, whose failures go
     * to errorCode1 instead.
     */
    public MutableLiveData<Integer> errorCode;
    public MutableLiveData<String> mActionOnExistingChallengResp;
    /**
     * totalPages* mirror the pagination of the last successful response of each feed; pageToShow*
     * hold the last page taken as loaded, start at 1, and fall to page - 1 when a request fails.
     */
    public int totalPagesAll,totalPagesMy,totalPagesPast,pageToShowAll=1,pageToShowMy=1,pageToShowPast=1;
    /**
     * Overwritten by every request, so it refers only to the most recently started one;
     * compositeDisposable keeps all of them for disposal.
     */
    public Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MutableLiveData<Integer> errorCode1;
    /**
     * Cleared by each paged loader on success and on failure; nothing in this class sets it to
     * true.
     */
    public  boolean loading = false;
    public MutableLiveData<String> participateResp;
    public MutableLiveData<String> balance;
    public List<ChatItem> chatList;
    /**
     * Chat paging counter; chatList starts empty and is replaced by the response's own list when
     * page 1 arrives.
     */
    public int pageToShowChat=1;
    /**
     * Not created in the constructor: fetchchatHistory and fetchFriends create these two on first
     * use, so they are null until then.
     */
    public MutableLiveData<List<ChatItem>> mChatList;
    public MutableLiveData<List<FriendItem>> mFriendsList;
    public List<FriendItem> friendsList;
    public int totalPagesFriends;
    public int pageToShowFriends=1;
    public int totalPagesChat;

    @Inject
    public LeagueIdPreference leagueIdPreference;

    @Inject
    public BalancePreference balancePreference;
    /**
     * Filled by field injection, which must happen before any request method runs, since every
     * call uses apiService and tokenPreference.get().
     */
    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;

    /**
     * Creates every LiveData and list except mChatList and mFriendsList. The lists start empty, so
     * appending a later page works even if no page 1 has arrived yet.
     */
    public ChallengesViewModel() {
        this.chatList = new ArrayList<>();
        this.friendsList = new ArrayList<>();
        this.mChallengesListAll = new MutableLiveData<>();
        this.challengesListAll = new ArrayList<>();
        this.mChallengesListMy = new MutableLiveData<>();
        this.challengesListMy = new ArrayList<>();
        this.mChallengesListPast = new MutableLiveData<>();
        this.challengesListPast = new ArrayList<>();
        this.allWeekList = new MutableLiveData<>();
        this.mineWeekList = new MutableLiveData<>();
        this.oldWeekList = new MutableLiveData<>();
        this.mWeeklyChallengeFeed = new MutableLiveData<>();
        this.jwt = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.isSuccessful = new MutableLiveData<>();
        this.isProgressLoading = new MutableLiveData<>();
        this.errorCode = new MutableLiveData<>();
        this.errorCode1 = new MutableLiveData<>();
        this.createResp = new MutableLiveData<>();
        this.mActionOnExistingChallengResp = new MutableLiveData<>();
        this.participateResp = new MutableLiveData<>();
        this.balance = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // Cancels every request still in flight, so no callback posts to LiveData after the
        // ViewModel is cleared; a disposed CompositeDisposable also disposes anything added to it
        // later at once.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public LiveData<List<ChatItem>> fetchchatHistory(int pageSize) {
        // The null check makes the load happen once per ViewModel: the first call creates
        // mChatList and requests page 1, later calls return the same LiveData with its last value
        // and start no request.
        if (this.mChatList == null) {
            this.mChatList = new MutableLiveData();
            getChatHistory(1, pageSize);
        }
        return this.mChatList;
    }

    /**
     * Same once-only pattern as fetchchatHistory; getFriends sends only the page number, so the
     * page size is left to the server.
     */
    public LiveData<List<FriendItem>> fetchFriends() {
        if (this.mFriendsList == null) {
            this.mFriendsList = new MutableLiveData();
            getFriends(1);
        }
        return this.mFriendsList;
    }

    /**
     * Unlike the chat and friends fetchers, this requests page 1 on every call, which resets
     * challengesListAll when the reply arrives; the same LiveData instance is returned each time,
     * so earlier observers see the new list too.
     */
    public LiveData<List<P2PChallengeItem>> fetchAllChallenges(String sport, int count) {
        getAllChallenges(1,sport,count);
        return mChallengesListAll;
    }

    /**
     * Same as fetchAllChallenges but feeds mChallengesListMy through getMyChallenges.
     */
    public LiveData<List<P2PChallengeItem>> fetchMyChallenges(String sport, int count) {
        getMyChallenges(1,sport,count);
        return mChallengesListMy;
    }

    /**
     * Same as fetchAllChallenges but feeds mChallengesListPast through getPastChallenges.
     */
    public LiveData<List<P2PChallengeItem>> fetchPastChallenges(String sport, int count) {
        getPastChallenges(1,sport,count);
        return mChallengesListPast;
    }

    /**
     * Returns createResp at once, before any reply; the server's reply string is posted there
     * later. createNewChallengeWithFriend posts to the same createResp, so one observer receives
     * the results of both.
     */
    public MutableLiveData<String> createNewChallenge(int leagueID, int weeks, int challengeAmount){
        // Must run on the main thread, because LiveData.setValue is called here synchronously; the
        // flag is cleared again in both callbacks.
        isLoading.setValue(true);
        CreateChallengeRequest createResponse1= new CreateChallengeRequest(leagueID,weeks,challengeAmount);
        disposable = apiService.createChallenge(tokenPreference.get(),createResponse1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    // observeOn puts this callback on the main thread, which setValue requires;
                    // the flag is cleared before the result is posted.
                    @Override
                    public void accept(String createResponse) {
                        isLoading.setValue(false);
                        createResp.setValue(createResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        // Only an IOException can yield a code here. When Utils.isErrorCode
                        // accepts its message, the message is parsed with Integer.valueOf and
                        // posted, so a message "500" posts 500. Any other throwable only clears
                        // the loading flag.
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        // Kept in the composite so onCleared can cancel it even after disposable has been
        // overwritten by a later request.
        compositeDisposable.add(disposable);
        return createResp;
    }
    /**
     * Same flow as createNewChallenge, but the request also carries userId through the
     * four-argument CreateChallengeRequest and goes to createChallengeWithFriends.
     */
    public MutableLiveData<String> createNewChallengeWithFriend(int leagueID, int weeks, int challengeAmount,int userId){
        isLoading.setValue(true);
        CreateChallengeRequest createResponse1= new CreateChallengeRequest(leagueID,weeks,challengeAmount,userId);
        disposable = apiService.createChallengeWithFriends(tokenPreference.get(),createResponse1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String createResponse) {
                        isLoading.setValue(false);
                        createResp.setValue(createResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return createResp;
    }

    /**
     * Wraps the action number in ActionInChallengeRequest for the given challenge. The reply goes
     * to mActionOnExistingChallengResp and failures to errorCode1, kept apart from the errorCode
     * used by the other requests.
     */
    public MutableLiveData<String> doActionOnChallenge(int chanllengeId, int action){
        isLoading.setValue(true);
        ActionInChallengeRequest actionInChallengeRequest=new ActionInChallengeRequest(action);
        disposable = apiService.actionInChallenge(tokenPreference.get(),chanllengeId,actionInChallengeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String createResponse) {
                        isLoading.setValue(false);
                        mActionOnExistingChallengResp.setValue(createResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode1.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return  mActionOnExistingChallengResp;
    }

    /**
     * Requests a token string with the user token and a fixed second argument of 2; the reply is
     * posted to jwt, the same LiveData this returns.
     */
    public LiveData<String> getJwt(){
        isLoading.setValue(true);
        disposable = apiService.getJwt(tokenPreference.get(),2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String res) {
                        isLoading.setValue(false);
                        jwt.setValue(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return jwt;
    }

    /**
     * Page 1 raises isLoading for a full load, while any higher page raises isProgressLoading for
     * an append; page and sport_id are captured by the callbacks below.
     */
    public void getAllChallenges(int page, String sport_id, int records_per_page) {
        if(page>1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);
        disposable = apiService.getChallenges(tokenPreference.get(),sport_id,records_per_page,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<P2PChallengesResponse>() {
                    @Override
                    public void accept(P2PChallengesResponse headstartResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Kept from the response's pagination so callers can compare it with
                        // pageToShowAll to tell whether more pages exist.
                        totalPagesAll = headstartResponse.getPagination().getTotalPages();
                        pageToShowAll = page;
                        // Page 1 replaces the list with the response's own list object, later
                        // pages append to it. Loading pages 1 and 2 of 10 items each leaves 20
                        // items, and reloading page 1 drops it back to 10.
                        if (pageToShowAll == 1) {
                            challengesListAll = headstartResponse.getData();
                        } else {
                            challengesListAll.addAll(headstartResponse.getData());
                        }
                        // The same list object is posted after every append, so observers get one
                        // reference whose contents keep growing.
                        mChallengesListAll.setValue(challengesListAll);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Rolls the counter back to the last page treated as loaded: a failed
                        // request for page 3 leaves pageToShowAll at 2, so the next page after it
                        // is 3 again; a failed page 1 leaves 0.
                        pageToShowAll = page - 1;
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Calls the same getChallenges endpoint as getAllChallenges. The caller's type ("mine") picks
     * the list, and only the fields that receive the result differ.
     */
    public void getMyChallenges(int page, String sport_id, int records_per_page) {
        // Same paging rules as getAllChallenges, tracked in totalPagesMy, pageToShowMy and
        // challengesListMy and published through mChallengesListMy.
        if(page>1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);
        disposable = apiService.getChallenges(tokenPreference.get(),sport_id,records_per_page,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<P2PChallengesResponse>() {
                    @Override
                    public void accept(P2PChallengesResponse headstartResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPagesMy = headstartResponse.getPagination().getTotalPages();
                        pageToShowMy = page;
                        if (pageToShowMy == 1) {
                            challengesListMy = headstartResponse.getData();
                        } else {
                            challengesListMy.addAll(headstartResponse.getData());
                        }
                        mChallengesListMy.setValue(challengesListMy);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // A failed page n leaves pageToShowMy at n - 1, so the failed page is the
                        // next one after it.
                        pageToShowMy = page - 1;
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Calls the same getChallenges endpoint as getAllChallenges. The caller's type ("old") picks
     * the list, and only the fields that receive the result differ.
     */
    public void getPastChallenges(int page, String sport_id, int records_per_page) {
        // Same paging rules as getAllChallenges, tracked in totalPagesPast, pageToShowPast and
        // challengesListPast and published through mChallengesListPast.
        if(page>1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);
        disposable = apiService.getChallenges(tokenPreference.get(),sport_id,records_per_page,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<P2PChallengesResponse>() {
                    @Override
                    public void accept(P2PChallengesResponse headstartResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPagesPast = headstartResponse.getPagination().getTotalPages();
                        pageToShowPast = page;
                        if (pageToShowPast == 1) {
                            challengesListPast = headstartResponse.getData();
                        } else {
                            challengesListPast.addAll(headstartResponse.getData());
                        }
                        mChallengesListPast.setValue(challengesListPast);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // A failed page n leaves pageToShowPast at n - 1, so the failed page is
                        // the next one after it.
                        pageToShowPast = page - 1;
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Requests the week list of one challenge with the filter string "all"; the whole reply
     * replaces allWeekList's value, and the same LiveData is returned.
     */
    public LiveData<List<Week>> getWeeksAll(int challengeId){
        isLoading.setValue(true);
        disposable = apiService.getChallengeWeeks(tokenPreference.get(),"all",challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Week>>() {
                    @Override
                    public void accept(List<Week> weekListResponse) {
                        isLoading.setValue(false);
                        allWeekList.setValue(weekListResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return allWeekList;
    }
    /**
     * Same as getWeeksAll with the filter string "mine", posting to mineWeekList.
     */
    public LiveData<List<Week>> getWeeksMine(int challengeId){
        isLoading.setValue(true);
        disposable = apiService.getChallengeWeeks(tokenPreference.get(),"mine",challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Week>>() {
                    @Override
                    public void accept(List<Week> weekListResponse) {
                        isLoading.setValue(false);
                        mineWeekList.setValue(weekListResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return mineWeekList;
    }
    /**
     * Same as getWeeksAll with the filter string "old", posting to oldWeekList.
     */
    public LiveData<List<Week>> getWeeksPast(int challengeId){
        isLoading.setValue(true);
        disposable = apiService.getChallengeWeeks(tokenPreference.get(),"old",challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Week>>() {
                    @Override
                    public void accept(List<Week> weekListResponse) {
                        isLoading.setValue(false);
                        oldWeekList.setValue(weekListResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return oldWeekList;
    }
    /**
     * Unlike the other requests, this touches neither isLoading nor isProgressLoading, so no
     * loading state is shown for the feed; failures still post to errorCode.
     */
    public LiveData<WeeklyChallengeFeed> getWeeklyChallengeFeed(int challengeId) {
        disposable = apiService.getWeeklyChallengeFeed(tokenPreference.get(), challengeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeeklyChallengeFeed>() {
                    @Override
                    public void accept(WeeklyChallengeFeed weeklyChallengeFeed) {
                        mWeeklyChallengeFeed.setValue(weeklyChallengeFeed);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return mWeeklyChallengeFeed;
    }


    /**
     * Joins a challenge with the chosen league and team in a JoinChallengeRequest; the reply
     * string is posted to participateResp, which is returned at once.
     */
    public MutableLiveData<String> participateInChallenge(int chanllengeId, int leagueId, int teamId){
        isLoading.setValue(true);
        JoinChallengeRequest joinChallengeResponse= new JoinChallengeRequest(leagueId,teamId);
        disposable = apiService.participateInChallenge(tokenPreference.get(),chanllengeId,joinChallengeResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String res) {
                        isLoading.setValue(false);
                        participateResp.setValue(res);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return participateResp;
    }

    /**
     * Sends the same JoinChallengeRequest body as participateInChallenge but to
     * joinInvitedChallege, and posts the reply string to balance rather than participateResp, so
     * observers of balance receive it.
     */
    public LiveData<String> joinInvitedChallenge(int chanllengeId, int leagueId, int teamId){
        isLoading.setValue(true);
        JoinChallengeRequest joinChallengeResponse= new JoinChallengeRequest(leagueId,teamId);
        disposable = apiService.joinInvitedChallege(tokenPreference.get(),chanllengeId,joinChallengeResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String myBalanceResponse) {
                        isLoading.setValue(false);
                        balance.setValue(myBalanceResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
        return balance;
    }
    /**
     * Paged like the challenge loaders, with the page size given by the caller. The success path
     * posts to mChatList, which only fetchchatHistory creates, so fetchchatHistory must have run
     * before this is called directly.
     */
    public void getChatHistory(int page, int perPage) {
        if(page>1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);
        disposable = apiService.getChatHistory(tokenPreference.get(), perPage, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatResponse>() {
                    @Override
                    public void accept(ChatResponse messagesResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Stored so callers can tell from pageToShowChat whether further chat
                        // pages remain.
                        totalPagesChat = messagesResponse.getPagination().getTotalPages();
                        pageToShowChat = page;
                        // Page 1 replaces chatList with the reply's list; a higher page appends,
                        // so pages 1 and 2 of 20 messages each give 40 entries.
                        if (pageToShowChat == 1)
                            chatList = messagesResponse.getData();
                        else
                            chatList.addAll(messagesResponse.getData());
                        mChatList.setValue(chatList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // A failed page 3 leaves pageToShowChat at 2, so the failed page is the
                        // next one after it.
                        pageToShowChat = page - 1;
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     * Sends only the page number, so the page size is the server's. Posts to mFriendsList, which
     * only fetchFriends creates, so fetchFriends must run before any direct call.
     */
    public void getFriends(int page) {
        if(page>1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);
        disposable = apiService.getFriends(tokenPreference.get(),page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsResponse>() {
                    @Override
                    public void accept(FriendsResponse friendsResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPagesFriends = friendsResponse.getPagination().getTotalPages();
                        pageToShowFriends = page;
                        // Page 1 replaces friendsList with the reply's list, while later pages
                        // append to the same list object posted before.
                        if (pageToShowFriends == 1)
                            friendsList = friendsResponse.getData();
                        else
                            friendsList.addAll(friendsResponse.getData());
                        mFriendsList.setValue(friendsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // A failed page n leaves pageToShowFriends at n - 1, so that page is the
                        // next one after it.
                        pageToShowFriends = page - 1;
                        if (throwable instanceof IOException) {
                            IOException httpException = (IOException) throwable;
                            if(Utils.isErrorCode(httpException.getMessage())){
                                errorCode.setValue(Integer.valueOf(httpException.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }
}
