/*
 * Backs the friends screens with four paged lists (friends, my requests, others' requests, and
 * chat history for one id) plus accept, reject and token calls to ApiService. Each call sends the
 * stored token from TokenPreference, runs on the io scheduler, is observed on the main thread and
 * posts its result into LiveData fields the view observes. The list loaders share pageToShow,
 * totalPages and loading, so whichever response arrives last sets them. Every subscription goes
 * into one CompositeDisposable, which onCleared empties when the ViewModel is destroyed.
 */
package selvaren.com.arrangers.ui.friends;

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

import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.model.response.ChatItem;
import selvaren.com.arrangers.data.model.response.ChatResponse;
import selvaren.com.arrangers.data.model.response.FriendItem;
import selvaren.com.arrangers.data.model.response.FriendsResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class FriendsViewModel extends ViewModel {
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    UserImagePreference userImagePreference;
    /**
     * isLoading is raised for first pages and single actions; isProgressLoading is raised instead
     * when a page after the first is requested.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Receives the IOException message parsed as an integer, only when Utils.isErrorCode accepts
     * that message.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    /**
     * isSuccessful is set by acceptFriendship and isSuccessful1 by rejectFriendship; both are only
     * ever set to true.
     */
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful1 = new MutableLiveData<>();
    /**
     * Created eagerly, unlike the three LiveData fields below, which stay null until their fetch
     * method first runs.
     */
    public MutableLiveData<List<FriendItem>> mFriendsList = new MutableLiveData<>();
    /**
     * Backing lists for all pages loaded so far: page 1 replaces the list object with the response
     * data, and later pages append to it, so the same object is re-posted to its LiveData.
     */
    public List<FriendItem> friendsList = new ArrayList<>();
    public List<FriendItem> myRequestsList = new ArrayList<>();
    public List<FriendItem> othersRequestsList = new ArrayList<>();
    public MutableLiveData<String> jwt = new MutableLiveData<>();
    public List<ChatItem> chatList = new ArrayList<>();
    /**
     * Paging state shared by all four loaders: pageToShow is the last page loaded successfully,
     * and totalPages comes from the latest response, whichever list it was for. These methods only
     * ever reset loading to false.
     */
    public int pageToShow = 1, totalPages;
    public boolean loading = false;
    @Inject
    ApiService apiService;
    public MutableLiveData<List<FriendItem>> mOthersRequestsList;
    public MutableLiveData<List<ChatItem>> mChatList;
    public MutableLiveData<List<FriendItem>> mMyRequestsList;
    /**
     * Holds only the most recent subscription; each one is also added to disposables, which is
     * what onCleared cancels.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sends an accept for id. Any emitted response clears isLoading and posts true to
     * isSuccessful; an error clears isLoading and may post an error code.
     */
    public void acceptFriendship(int id) {
        isLoading.setValue(true);
        disposable = apiService.acceptFriendship(tokenPreference.get(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) {
                        isLoading.setValue(false);
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        // Only IOExceptions are inspected; any other throwable just ends the load
                        // with no signal to the view.
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            // isErrorCode gates the parse, so a message it rejects leaves
                            // errorCode unchanged.
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        // Tracked so that onCleared can dispose it if the ViewModel is cleared before the server
        // answers.
        disposables.add(disposable);
    }

    /**
     * Unlike the other fetch methods, this reloads page 1 on every call and returns the same
     * LiveData each time.
     */
    public LiveData<List<FriendItem>> fetchFriends() {
        getFriends(1);
        return mFriendsList;
    }

    /**
     * The first call creates the LiveData and loads page 1; later calls return it without a new
     * request. getMyRequests depends on this having run, since its success handler posts to
     * mMyRequestsList.
     */
    public LiveData<List<FriendItem>> fetchMyRequests() {
        if (mMyRequestsList == null) {
            mMyRequestsList = new MutableLiveData<>();
            getMyRequests(1);
        }
        return mMyRequestsList;
    }

    /**
     * Uses the same create-once pattern as fetchMyRequests, guarding mOthersRequestsList for
     * getOthersRequests.
     */
    public LiveData<List<FriendItem>> fetchOthersRequests() {
        if (mOthersRequestsList == null) {
            mOthersRequestsList = new MutableLiveData<>();
            getOthersRequests(1);
        }
        return mOthersRequestsList;
    }

    /**
     * The id only matters on the first call: after that, the cached LiveData is returned even for
     * a different id, and nothing is reloaded.
     */
    public LiveData<List<ChatItem>> fetchchatHistory(int id) {
        if (mChatList == null) {
            mChatList = new MutableLiveData<>();
            getChatHistory(1, id);
        }
        return mChatList;
    }

    /**
     * Loads one page of chat history for id into mChatList. fetchchatHistory must have run first
     * so that mChatList is non-null when the success handler posts.
     */
    public void getChatHistory(final int page, int id) {
        ((page > 1) ? isProgressLoading : isLoading).setValue(true);
        // The request runs on the io scheduler and results are observed on the main thread, which
        // LiveData.setValue requires.
        disposable = apiService.getFriendsChatHistory(tokenPreference.get(), id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ChatResponse>() {
                    @Override
                    public void accept(ChatResponse chatResponse) {
                        // Both flags are cleared whichever one the ternary raised, so the handler
                        // needs no record of which branch ran.
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPages = chatResponse.getPagination().getTotalPages();
                        pageToShow = page;
                        // Example: page 1 replaces chatList with the response data; page 2 then
                        // appends, so with 20 items per page the list holds 40 and mChatList
                        // re-posts that same list.
                        if (pageToShow == 1)
                            chatList = chatResponse.getData();
                        else chatList.addAll(chatResponse.getData());
                        mChatList.setValue(chatList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Rolls back to the previous page so that pageToShow + 1 again names the
                        // failed page; for example, a failed page 3 leaves pageToShow at 2.
                        pageToShow = page - 1;
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Follows the same paging flow as getChatHistory but for mFriendsList, which is never null, so
     * this can be called before fetchFriends.
     */
    public void getFriends(final int page) {
        ((page > 1) ? isProgressLoading : isLoading).setValue(true);
        disposable = apiService.getFriends(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsResponse>() {
                    @Override
                    public void accept(FriendsResponse friendsResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Overwrites the shared totalPages, so after another list loads, it
                        // reflects that list instead.
                        totalPages = friendsResponse.getPagination().getTotalPages();
                        pageToShow = page;
                        if (pageToShow == 1)
                            friendsList = friendsResponse.getData();
                        else friendsList.addAll(friendsResponse.getData());
                        mFriendsList.setValue(friendsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        pageToShow = page - 1;
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Requests a token string with the constant argument 3 and returns the jwt LiveData at once;
     * the value arrives later. Each call starts a new request but reuses the same LiveData, so
     * observers see every fresh token.
     */
    public LiveData<String> getJwt() {
        isLoading.setValue(true);
        disposable = apiService.getJwt(tokenPreference.get(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String response) {
                        isLoading.setValue(false);
                        jwt.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return jwt;
    }

    /**
     * Pages getMyRequests results into mMyRequestsList; fetchMyRequests must run first, since it
     * is the only place that LiveData is created.
     */
    public void getMyRequests(final int page) {
        ((page > 1) ? isProgressLoading : isLoading).setValue(true);
        disposable = apiService.getMyRequests(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsResponse>() {
                    @Override
                    public void accept(FriendsResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPages = response.getPagination().getTotalPages();
                        pageToShow = page;
                        if (pageToShow == 1)
                            myRequestsList = response.getData();
                        else myRequestsList.addAll(response.getData());
                        mMyRequestsList.setValue(myRequestsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        pageToShow = page - 1;
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Mirrors getMyRequests for getOthersRequests and mOthersRequestsList, with the same shared
     * paging fields and the same requirement that fetchOthersRequests runs first.
     */
    public void getOthersRequests(final int page) {
        ((page > 1) ? isProgressLoading : isLoading).setValue(true);
        disposable = apiService.getOthersRequests(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendsResponse>() {
                    @Override
                    public void accept(FriendsResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPages = response.getPagination().getTotalPages();
                        pageToShow = page;
                        if (pageToShow == 1)
                            othersRequestsList = response.getData();
                        else othersRequestsList.addAll(response.getData());
                        mOthersRequestsList.setValue(othersRequestsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        pageToShow = page - 1;
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Counterpart of acceptFriendship that reports completion through isSuccessful1, keeping the
     * two outcomes on separate LiveData.
     */
    public void rejectFriendship(int id) {
        isLoading.setValue(true);
        disposable = apiService.rejectFriendship(tokenPreference.get(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) {
                        isLoading.setValue(false);
                        isSuccessful1.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException ioException = (IOException) e;
                            if (Utils.isErrorCode(ioException.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear() disposes every tracked subscription, so no pending request calls setValue after
        // the ViewModel is gone; unlike dispose(), it leaves the composite usable.
        disposables.clear();
        super.onCleared();
    }
}
