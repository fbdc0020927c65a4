/*
 * Backs the store screens with observable state. Each public method sets a loading flag and calls
 * ApiService on an IO thread with the saved token. Back on the main thread it writes either the
 * result or an integer error code into a MutableLiveData field, which it returns or the view
 * observes. Three paged lists (active, inactive and history) each keep their own page counter,
 * total-page count and item list, and later pages are appended to the first. Every subscription
 * goes into one CompositeDisposable that onCleared empties, while the public disposable field only
 * points at the most recent one.
 */
package selvaren.com.arrangers.ui.store;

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
import selvaren.com.arrangers.data.model.request.BuyStoreRequest;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.StoreHistoryItem;
import selvaren.com.arrangers.data.model.response.StoreHistoryResp;
import selvaren.com.arrangers.data.model.response.StoreItem;
import selvaren.com.arrangers.data.model.response.Team;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class StoreViewModel extends ViewModel {
  public MutableLiveData<List<StoreItem>> storeList = new MutableLiveData<>();
  public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
  /**
   * Receives the integer parsed from an IOException message when Utils.isErrorCode accepts that
   * message; any other failure leaves it unchanged.
   */
  public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
  public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
  /**
   * Spinner state for later pages: the paged loaders set this instead of isLoading whenever the
   * requested page is above 1.
   */
  public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
  public MutableLiveData<String> buyStoreResp = new MutableLiveData<>();
  public MutableLiveData<List<League>> leagueList = new MutableLiveData<>();
  public MutableLiveData<List<Team>> mTeams = new MutableLiveData<>();
  public MutableLiveData<List<PlayersItem>> playerList = new MutableLiveData<>();

  @Inject TokenPreference tokenPreference;
  @Inject public BalancePreference balancePreference;
  @Inject public LeagueIdPreference leagueIdPreference;
  @Inject ApiService apiService;
  /**
   * Overwritten by every request method, so it refers only to the latest subscription; disposal of
   * all of them is left to the composite below.
   */
  public Disposable disposable;
  /**
   * Holds every subscription made here, so clearing it in onCleared stops any pending response
   * from reaching the LiveData fields.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * Total pages reported by the last successful active-list response; stays 0 until one arrives.
   */
  public int totalPagesActive;

  /**
   * Last page of the active list that loaded: it starts at 1, a successful request sets it to the
   * requested page, and a failed one drops it to page - 1, so a failed page 3 leaves 2.
   */
  public int pageToShowActive = 1;
  /**
   * Accumulated active items across pages, replaced by the page-1 data and appended to for every
   * later page.
   */
  public List<StoreHistoryItem> storeActiveItems = new ArrayList<>();
  public MutableLiveData<List<StoreHistoryItem>> mStoreActiveItems = new MutableLiveData<>();

  /**
   * Same bookkeeping as the active fields, for the inactive list.
   */
  public int totalPagesInactive;
  public int pageToShowInactive = 1;
  public List<StoreHistoryItem> storeInactiveItems = new ArrayList<>();
  public MutableLiveData<List<StoreHistoryItem>> mStoreInactiveItems = new MutableLiveData<>();

  /**
   * Same bookkeeping again, for the history list.
   */
  public int totalPagesHistory;
  public int pageToShowHistory = 1;
  public List<StoreHistoryItem> storeHistoryItems = new ArrayList<>();
  public MutableLiveData<List<StoreHistoryItem>> mStoreHistoryItems = new MutableLiveData<>();

  /**
   * Reset to false when any of the three paged requests finishes, on success or failure; nothing
   * in this class sets it to true.
   */
  public boolean loading = false;

  /**
   * Sends a purchase for id with amount wrapped in a BuyStoreRequest and returns buyStoreResp at
   * once; the raw response string arrives there later on the main thread.
   */
  public MutableLiveData<String> buyStore(int id, Integer amount) {

    // LiveData.setValue must run on the main thread, so this and every other request method must
    // be called from it.
    isLoading.setValue(true);
    final BuyStoreRequest request = new BuyStoreRequest(amount);
    // The request runs on an IO thread, and observeOn moves both callbacks to the main thread,
    // where setValue is allowed.
    disposable =
        apiService
            .buyStore(tokenPreference.get(), id, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<String>() {
                  @Override
                  public void accept(String responseBody) {
                    isLoading.setValue(false);
                    buyStoreResp.setValue(responseBody);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    // Only an IOException is inspected; any other failure just clears isLoading.
                    // When Utils.isErrorCode accepts the message, that same message is parsed with
                    // Integer.valueOf and posted to errorCode.
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    // Adding to the composite ties the request's lifetime to the ViewModel, since the disposable
    // field is replaced by the next request.
    disposables.add(disposable);

    // The same LiveData instance is returned on every call, so repeated purchases feed one
    // observer stream.
    return buyStoreResp;
  }

  /**
   * Restarts the active list from page 1, passing statusCode as the endpoint's id, and returns the
   * LiveData that will receive the items.
   */
  public LiveData<List<StoreHistoryItem>> fetchStoreActive(int statusCode, String mAccountId) {
    getStoreActive(1, statusCode, mAccountId);
    return mStoreActiveItems;
  }

  /**
   * Restarts the history list from page 1 in the same way.
   */
  public LiveData<List<StoreHistoryItem>> fetchStoreHistory(int statusCode, String mAccountId) {
    getStoreHistory(1, statusCode, mAccountId);
    return mStoreHistoryItems;
  }

  /**
   * Restarts the inactive list from page 1 in the same way.
   */
  public LiveData<List<StoreHistoryItem>> fetchStoreInactive(int statusCode, String mAccountId) {
    getStoreInactive(1, statusCode, mAccountId);
    return mStoreInactiveItems;
  }

  /**
   * Loads the league list into leagueList and returns it; loading and error handling follow
   * buyStore.
   */
  public LiveData<List<League>> getLeagues() {
    isLoading.setValue(true);
    disposable =
        apiService
            .getLeaguesList(tokenPreference.get())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<List<League>>() {
                  @Override
                  public void accept(List<League> leagues) {
                    isLoading.setValue(false);
                    leagueList.setValue(leagues);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
    return leagueList;
  }

  /**
   * Loads the players of teamId into playerList, with the same loading and error handling as
   * getLeagues.
   */
  public LiveData<List<PlayersItem>> getPlayers(String teamId) {
    isLoading.setValue(true);
    disposable =
        apiService
            .getTeamPlayers(tokenPreference.get(), teamId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<List<PlayersItem>>() {
                  @Override
                  public void accept(List<PlayersItem> playersItems) {
                    isLoading.setValue(false);
                    playerList.setValue(playersItems);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);

    return playerList;
  }

  /**
   * Loads one page of the active list from the getStoreHistory endpoint. The active, inactive and
   * history loaders call the same endpoint and differ here only in which fields they update. Pass
   * page 1 to restart the list or a higher page to extend it.
   */
  public void getStoreActive(final int page, int id, String accountId) {
    // A first page shows the full-screen isLoading state, and any later page shows
    // isProgressLoading instead.
    if (page > 1) isProgressLoading.setValue(true);
    else {
      isLoading.setValue(true);
    }
    disposable =
        apiService
            .getStoreHistory(tokenPreference.get(), id, accountId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<StoreHistoryResp>() {
                  @Override
                  public void accept(StoreHistoryResp storeHistoryResp) {
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;

                    // Refreshed on every successful page; with 4 pages in total and page 2 loaded,
                    // this gives totalPagesActive 4 and pageToShowActive 2.
                    totalPagesActive = storeHistoryResp.getPagination().getTotalPages();
                    pageToShowActive = page;

                    // Page 1 replaces the list reference with the response's data. Any other page
                    // is appended to the list held so far, and that same list object is posted
                    // again, so two pages of 10 give 20 entries.
                    if (pageToShowActive == 1) {
                      storeActiveItems = storeHistoryResp.getData();
                    } else {
                      storeActiveItems.addAll(storeHistoryResp.getData());
                    }

                    mStoreActiveItems.setValue(storeActiveItems);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    // The error path clears both indicators and loading, sets pageToShowActive
                    // back to the last page that arrived and leaves the items untouched.
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;
                    pageToShowActive = page - 1;
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
  }

  /**
   * Same flow as getStoreActive, but it writes totalPagesHistory, pageToShowHistory and
   * storeHistoryItems, and posts to mStoreHistoryItems.
   */
  public void getStoreHistory(final int page, int id, String accountId) {
    if (page > 1) isProgressLoading.setValue(true);
    else {
      isLoading.setValue(true);
    }
    disposable =
        apiService
            .getStoreHistory(tokenPreference.get(), id, accountId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<StoreHistoryResp>() {
                  @Override
                  public void accept(StoreHistoryResp storeHistoryResp) {
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;

                    totalPagesHistory = storeHistoryResp.getPagination().getTotalPages();
                    pageToShowHistory = page;

                    if (pageToShowHistory == 1) {
                      storeHistoryItems = storeHistoryResp.getData();
                    } else {
                      storeHistoryItems.addAll(storeHistoryResp.getData());
                    }

                    mStoreHistoryItems.setValue(storeHistoryItems);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;
                    pageToShowHistory = page - 1;
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
  }

  /**
   * Same flow as getStoreActive, but it writes the inactive fields and posts to
   * mStoreInactiveItems.
   */
  public void getStoreInactive(final int page, int id, String accountId) {
    if (page > 1) isProgressLoading.setValue(true);
    else {
      isLoading.setValue(true);
    }
    disposable =
        apiService
            .getStoreHistory(tokenPreference.get(), id, accountId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<StoreHistoryResp>() {
                  @Override
                  public void accept(StoreHistoryResp storeHistoryResp) {
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;

                    totalPagesInactive = storeHistoryResp.getPagination().getTotalPages();
                    pageToShowInactive = page;

                    if (pageToShowInactive == 1) {
                      storeInactiveItems = storeHistoryResp.getData();
                    } else {
                      storeInactiveItems.addAll(storeHistoryResp.getData());
                    }

                    mStoreInactiveItems.setValue(storeInactiveItems);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    isProgressLoading.setValue(false);
                    loading = false;
                    pageToShowInactive = page - 1;
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
  }

  /**
   * Loads the items listed under id into storeList, with the same loading and error handling as
   * getLeagues.
   */
  public LiveData<List<StoreItem>> getStoreList(int id) {
    isLoading.setValue(true);
    disposable =
        apiService
            .getStoreList(tokenPreference.get(), id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new Consumer<List<StoreItem>>() {
                  @Override
                  public void accept(List<StoreItem> storeItems) {
                    isLoading.setValue(false);
                    storeList.setValue(storeItems);
                  }
                },
                new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) {
                    isLoading.setValue(false);
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
    return storeList;
  }

  /**
   * Loads the teams for leagueId into mTeams and returns it; loading and error handling match the
   * other single-shot loaders.
   */
  public LiveData<List<Team>> getUserTeamsInLeague(int leagueId) {
    isLoading.setValue(true);
    disposable =
        apiService
            .getUserTeamsInLeague(tokenPreference.get(), leagueId)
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
                    if (throwable instanceof IOException) {
                      IOException ioException = ((IOException) throwable);
                      if (Utils.isErrorCode(ioException.getMessage()))
                        errorCode.setValue(Integer.valueOf(ioException.getMessage()));
                    }
                  }
                });
    disposables.add(disposable);
    return mTeams;
  }

  @Override
  protected void onCleared() {
    // Disposing every tracked subscription here keeps callbacks from writing to LiveData after the
    // ViewModel ends, and clear leaves the composite able to accept new ones.
    disposables.clear();
    super.onCleared();
  }
}
