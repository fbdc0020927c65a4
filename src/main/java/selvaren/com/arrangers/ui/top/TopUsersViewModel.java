/*
 * Holds the state and network calls behind the top-users screens and the friend chat: chat history
 * pages, a JWT for the chat socket, WeeksResponse data, and monthly and season rankings, all
 * through ApiService with the stored token. Each request subscribes on the io scheduler, delivers
 * on the main thread, and publishes through MutableLiveData fields the activities observe;
 * isLoading drives a dialog for first pages and isProgressLoading a bar for later ones. Paging
 * state sits in public fields that the activities read and change directly between calls. Every
 * subscription is added to a CompositeDisposable that onCleared clears.
 */
package selvaren.com.arrangers.ui.top;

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

import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.model.response.ChatItem;
import selvaren.com.arrangers.data.model.response.ChatResponse;
import selvaren.com.arrangers.data.model.response.Me;
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.model.response.TopTeamsResponse;
import selvaren.com.arrangers.data.model.response.WeeksResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class TopUsersViewModel extends ViewModel {

    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;

    @Inject
    public LeagueIdPreference leagueIdPreference;

    @Inject
    public UserImagePreference userImagePreference;

    /**
     * Only the most recent subscription; every request overwrites it, while disposables keeps them
     * all.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created lazily by fetchChatHistory; while null, no history request has been made by this
     * view model.
     */
    public MutableLiveData<List<ChatItem>> mChatList;

    /**
     * Last page loaded for each listing; callers raise it before requesting the next page and
     * failures set it back to page - 1.
     */
    public int pageToShowForSeason = 1, pageToShowForMonth = 1, pageToShowForChat = 1;

    /**
     * Taken from each response's pagination; they stay 0 until one arrives, so the chat scroll
     * check sees page 1 < 0 as false and asks for nothing.
     */
    public int totalPagesForSeason, totalPagesForMonth, totalPagesForChat;

    public List<TopTeamItem> topUsersList = new ArrayList<>();

    public List<TopTeamItem> topUserSeasonList = new ArrayList<>();

    /**
     * One flag shared by chat and both rankings; callers set it true, and the success and error
     * paths of every paged request clear it.
     */
    public boolean loading = false;

    public String userNameFilter = "";

    public String userNameFilterSeason = "";

    public MutableLiveData<List<TopTeamItem>> mTopUsersList = new MutableLiveData<>();

    public MutableLiveData<List<TopTeamItem>> mTopUsersSeasonList = new MutableLiveData<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();

    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();

    public MutableLiveData<Me> mMe = new MutableLiveData<>();

    public MutableLiveData<Me> mMeSeason = new MutableLiveData<>();

    /**
     * Page 1 replaces this reference with the response's own list; later pages append to whatever
     * list it then holds.
     */
    public List<ChatItem> chatList = new ArrayList<>();

    public MutableLiveData<String> jwt = new MutableLiveData<>();

    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public MutableLiveData<WeeksResponse> mMonths = new MutableLiveData<>();

    public LiveData<List<ChatItem>> fetchChatHistory(int friendshipId) {

        // Only the first call per view model requests page 1; later calls, as after rotation,
        // return the same LiveData with its last value.
        if (mChatList == null) {
            mChatList = new MutableLiveData<>();

            getChatHistory(1, friendshipId);
        }

        return mChatList;
    }

    /**
     * Unlike chat, every call requests page 1 again, so the listing restarts each time.
     */
    public LiveData<List<TopTeamItem>> fetchTopUsersInMonth(int leagueId, String userName) {
        getTopUsersInMonth(1, leagueId, userName);
        return mTopUsersList;
    }

    public LiveData<List<TopTeamItem>> fetchTopUsersInSeason(int leagueId, String userName) {

        getTopUsersInSeason(1, leagueId, userName);

        return mTopUsersSeasonList;
    }

    public void getChatHistory(final int page, final int friendshipId) {
        // Page 1 gets the blocking dialog and later pages only the progress bar; both callbacks
        // turn both off, so neither is left showing.
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        disposable = apiService.getFriendsChatHistory(tokenPreference.get(), friendshipId, page).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ChatResponse>() {
                    @Override
                    public void accept(ChatResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;

                        totalPagesForChat = response.getPagination().getTotalPages();

                        // Set to the page actually loaded, so it matches the request even if the
                        // field changed meanwhile.
                        pageToShowForChat = page;

                        // Page 1 takes the response list itself; later pages addAll onto the
                        // current one, so observers get the same object grown, e.g. two pages of
                        // 20 give one list of 40.
                        if (pageToShowForChat == 1)
                            chatList = response.getData();
                        else
                            chatList.addAll(response.getData());

                        // setValue with the same list object still notifies observers.
                        mChatList.setValue(chatList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Undoes the caller's increment: a failed page 3 leaves 2, so the next
                        // scroll asks for 3 again; a failed page 1 leaves 0.
                        pageToShowForChat = page - 1;

                        // Only IOExceptions are mapped. A message shorter than 5 characters is
                        // read as a numeric status, so "504" becomes 504. Longer or non-numeric
                        // messages produce no code.
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage())) {
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    public LiveData<String> getJwt() {
        // Each call shows the dialog and starts a new request but returns the same jwt LiveData,
        // so every observer already attached is notified of the new token too.
        isLoading.setValue(true);

        disposable = apiService.getJwt(tokenPreference.get(), 3).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        isLoading.setValue(false);

                        jwt.setValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage())) {
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return jwt;
    }

    public LiveData<WeeksResponse> getMonth(int leagueId) {

        // No loading indicator is raised for this request; results and errors only reach mMonths
        // and errorCode.
        disposable = apiService.getMonths(tokenPreference.get(), leagueId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<WeeksResponse>() {
                    @Override
                    public void accept(WeeksResponse response) {
                        mMonths.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage())) {
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return mMonths;
    }

    public void getTopUsersInMonth(final int page, int leagueId, String userName) {
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        // The name filter is handed to ApiService in a map under user_name; an empty filter is
        // still put in the map.
        Map<String, String> params = new HashMap<>();
        params.put("user_name", userName);

        disposable = apiService.getTopUsersMonth(tokenPreference.get(), leagueId, page, params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TopTeamsResponse>() {
                    @Override
                    public void accept(TopTeamsResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;

                        totalPagesForMonth = response.getPagination().getTotalPages();

                        // The caller's own entry is published through mMe before the list itself.
                        mMe.setValue(response.getMe());

                        pageToShowForMonth = page;

                        if (pageToShowForMonth == 1)
                            topUsersList = response.getData();
                        else
                            topUsersList.addAll(response.getData());

                        mTopUsersList.setValue(topUsersList);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Same rollback as the chat history: the page number returns to the last
                        // page that loaded.
                        pageToShowForMonth = page - 1;

                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage())) {
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Same flow as getTopUsersInMonth, but with the season page counters, list, mMeSeason and
     * mTopUsersSeasonList.
     */
    public void getTopUsersInSeason(final int page, int leagueId, String userName) {


        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_name", userName);

        disposable = apiService.getTopUsersSeason(tokenPreference.get(), leagueId, page, params).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<TopTeamsResponse>() {
                    @Override
                    public void accept(TopTeamsResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;

                        totalPagesForSeason = response.getPagination().getTotalPages();

                        mMeSeason.setValue(response.getMe());

                        pageToShowForSeason = page;

                        // Page 1 replaces the season list; later pages append to it and the same
                        // object is published again.
                        if (pageToShowForSeason == 1) {
                            topUserSeasonList = response.getData();
                        } else
                            topUserSeasonList.addAll(response.getData());

                        mTopUsersSeasonList.setValue(topUserSeasonList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        pageToShowForSeason = page - 1;

                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage())) {
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every tracked subscription while leaving the container usable; the
        // disposable field itself is not reset.
        disposables.clear();
        super.onCleared();
    }
}
