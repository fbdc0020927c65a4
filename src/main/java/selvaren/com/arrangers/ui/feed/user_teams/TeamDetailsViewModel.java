/*
 * Loads a team's prices, players, history, player details, needed positions, real teams and
 * purchasable players, and sends edit, buy, activate and sell requests, all through ApiService
 * with the token from tokenPreference. Every method takes the same path: it sets a loading flag on
 * the calling thread, runs the request on the io scheduler, and returns to the main thread to
 * clear the flag and publish either the result or an error code. Each subscription goes into one
 * CompositeDisposable, which onCleared empties. The players-to-buy list is paged:
 * fetchPlayerstoBuy starts at page 1, and getPlayersToBuy appends later pages to playersToByList
 * while keeping pageToShow, totalPages and loading in step.
 */
package selvaren.com.arrangers.ui.feed.user_teams;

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
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.BuyPlayerRequest;
import selvaren.com.arrangers.data.model.request.EditTeamRequest;
import selvaren.com.arrangers.data.model.response.AvailablePositionResponse;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.model.response.PlayerLastGameReportResponse;
import selvaren.com.arrangers.data.model.response.PlayersItem;
import selvaren.com.arrangers.data.model.response.PlayersToBuyResponse;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.model.response.TeamHistoryItem;
import selvaren.com.arrangers.data.model.response.TeamPriceResp;
import selvaren.com.arrangers.data.model.response.TeamUpdatePrice;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

/**
 * State for one of the user's teams: TeamDetailsActivity and each of its fragments get their own
 * instance. Results of the calls that return no body arrive as true on isSuccessful (buy, sell),
 * isSuccessful1 (edit) or isSuccessful3 (activate).
 */
public class TeamDetailsViewModel extends ViewModel {

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it must be set before any request method runs, since each of them calls it.
     */
    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    /**
     * This and the three preferences below are public, so code holding the model can reach them
     * directly; the requests here read only tokenPreference.
     */
    @Inject
    public BalancePreference balancePreference;
    @Inject
    public LeagueIdPreference leagueIdPreference;
    @Inject
    public ShouldUpdateFeed shouldUpdateFeed;
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    /**
     * Holds the subscription started most recently by any method; each call overwrites it, so
     * earlier requests stay reachable only through disposables.
     */
    public Disposable disposable;
    /**
     * Collects every subscription; final, so onCleared always clears the one set that all requests
     * were added to.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the latest players-to-buy subscription apart from the others, so that a new first-page
     * request can dispose the previous one.
     */
    private Disposable playersToBuyDisposable;

    /**
     * Shared by all requests: each sets it true on start and false on its own success or failure,
     * so with two requests in flight the first to finish clears it.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Set instead of isLoading when getPlayersToBuy loads a page after the first.
     */
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful1 = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful3 = new MutableLiveData<>();
    /**
     * Receives the numeric error of a failed request, parsed from the exception message; failures
     * that don't pass the check leave it unchanged.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    // Paging state of the players-to-buy list.
    public int pageToShow = 1;
    /**
     * Total page count from the last successful players-to-buy response; 0 until one arrives.
     */
    public int totalPages;
    /**
     * getPlayersToBuy clears this on both outcomes; this class only ever sets it to false.
     */
    public boolean loading = false;
    /**
     * Players gathered across loaded pages; the page-1 list replaces it and later pages extend it.
     */
    public List<LeaguePlayer> playersToByList = new ArrayList<>();
    /**
     * Read each time getPlayersToBuy builds a request, so a new value takes effect on the next
     * page or refetch.
     */
    public String nameFilter = "";

    /**
     * Each holder below is one object for the model's lifetime; its getter returns it as read-only
     * LiveData, and repeated calls publish onto the same holder, so observers from an earlier call
     * also get the new result.
     */
    private MutableLiveData<TeamUpdatePrice> mTeamUpdatePrice = new MutableLiveData<>();
    private MutableLiveData<TeamPriceResp> mTeamPrice = new MutableLiveData<>();
    private MutableLiveData<List<PlayersItem>> playerList = new MutableLiveData<>();
    private MutableLiveData<List<TeamHistoryItem>> historyList = new MutableLiveData<>();
    private MutableLiveData<PlayersItem> mPlayerInfo = new MutableLiveData<>();
    private MutableLiveData<PlayerLastGameReportResponse> mLastReport = new MutableLiveData<>();
    private MutableLiveData<AvailablePositionResponse> mNeededPositions = new MutableLiveData<>();
    private MutableLiveData<List<RealTeam>> teamsList = new MutableLiveData<>();
    private MutableLiveData<List<LeaguePlayer>> mPlayersToBuy = new MutableLiveData<>();

    public LiveData<TeamUpdatePrice> getTeamUpdatePrice(int teamId) {
        // setValue must run on the main thread, so every request method must be called from it.
        isLoading.setValue(true);
        // The token is read at call time, so a token changed in preferences applies to the next
        // request; the callbacks run on the main thread, where setValue is allowed.
        disposable = apiService.getTeamUpdatePrice(tokenPreference.get(), teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamUpdatePrice>() {
                    @Override
                    public void accept(TeamUpdatePrice teamUpdatePrice) {
                        isLoading.setValue(false);
                        mTeamUpdatePrice.setValue(teamUpdatePrice);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        // Only an IOException whose message Utils.isErrorCode accepts becomes an
                        // error code; any other failure only clears the loading flag.
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            // Integer.valueOf parses the message as a decimal number, so a message
                            // "42" publishes 42.
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        // Adding the subscription to the composite lets onCleared cancel the request if the model
        // is cleared before a response arrives.
        disposables.add(disposable);
        // Returned at once, before the response; the value is set later, and stays unset if the
        // request fails.
        return mTeamUpdatePrice;
    }

    public LiveData<TeamPriceResp> getTeamPrice(int leagueId) {
        isLoading.setValue(true);
        // Same flow as getTeamUpdatePrice, but keyed by league id rather than team id.
        disposable = apiService.getTeamPrice(tokenPreference.get(), leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamPriceResp>() {
                    @Override
                    public void accept(TeamPriceResp teamPriceResp) {
                        isLoading.setValue(false);
                        mTeamPrice.setValue(teamPriceResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return mTeamPrice;
    }

    public LiveData<List<PlayersItem>> getPlayers(String teamId) {
        isLoading.setValue(true);
        // The team id goes to the API as a String here, unlike the int ids of the other methods.
        disposable = apiService.getTeamPlayers(tokenPreference.get(), teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PlayersItem>>() {
                    @Override
                    public void accept(List<PlayersItem> playersItems) {
                        isLoading.setValue(false);
                        playerList.setValue(playersItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return playerList;
    }

    public void editTeam(int teamId, String name, Integer logo) {
        isLoading.setValue(true);
        // logo is a boxed Integer and is passed to the request as given.
        EditTeamRequest request = new EditTeamRequest(name, logo);
        disposable = apiService.editTeam(tokenPreference.get(), teamId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> body) {
                        isLoading.setValue(false);
                        // Reaching this callback sets the flag; isSuccessful1 is only ever set to
                        // true in this class, and LiveData hands the stored true to observers that
                        // attach later.
                        isSuccessful1.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
    }

    public void buyPlayers(int teamId, List<Integer> ids, boolean priced) {
        isLoading.setValue(true);
        // ids and priced are passed through unchanged; activateTeam builds the same request type.
        BuyPlayerRequest request = new BuyPlayerRequest(ids, priced);
        disposable = apiService.buyPlayers(tokenPreference.get(), teamId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> body) {
                        isLoading.setValue(false);
                        // buyPlayers and sellPlayers both report on isSuccessful, so its value
                        // alone does not say which of them finished.
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * There is no activation endpoint: activation is the buy-players request, sent here with the
     * caller's (empty) id list, and its result goes to isSuccessful3 instead of isSuccessful.
     */
    public void activateTeam(int teamId, List<Integer> ids, boolean priced) {
        isLoading.setValue(true);
        BuyPlayerRequest request = new BuyPlayerRequest(ids, priced);
        disposable = apiService.buyPlayers(tokenPreference.get(), teamId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> body) {
                        isLoading.setValue(false);
                        // A separate flag keeps activation from notifying the observers of
                        // isSuccessful.
                        isSuccessful3.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * playerTeamIds is a comma-separated list such as "12,7", sent as one path segment.
     */
    public void sellPlayers(int teamId, String playerTeamIds) {
        isLoading.setValue(true);
        // The comma-joined ids are passed as given; no splitting or checking happens here.
        disposable = apiService.sellPlayer(tokenPreference.get(), teamId, playerTeamIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> body) {
                        isLoading.setValue(false);
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
    }

    public LiveData<List<TeamHistoryItem>> getHistory(int teamId) {
        isLoading.setValue(true);
        // Same flow as the other loaders; the list is published as returned, without sorting or
        // filtering.
        disposable = apiService.getTeamHistory(tokenPreference.get(), teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TeamHistoryItem>>() {
                    @Override
                    public void accept(List<TeamHistoryItem> teamHistoryItems) {
                        isLoading.setValue(false);
                        historyList.setValue(teamHistoryItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return historyList;
    }

    public LiveData<PlayersItem> getPlayerInfo(int playerTeamId) {
        isLoading.setValue(true);
        // Keyed by playerTeamId, as getLastReport is.
        disposable = apiService.getPlayerInfo(tokenPreference.get(), playerTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayersItem>() {
                    @Override
                    public void accept(PlayersItem playersItem) {
                        isLoading.setValue(false);
                        mPlayerInfo.setValue(playersItem);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return mPlayerInfo;
    }

    public LiveData<PlayerLastGameReportResponse> getLastReport(int playerTeamId) {
        isLoading.setValue(true);
        disposable = apiService.getPlayerLastGameReport(tokenPreference.get(), playerTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayerLastGameReportResponse>() {
                    @Override
                    public void accept(PlayerLastGameReportResponse report) {
                        isLoading.setValue(false);
                        mLastReport.setValue(report);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return mLastReport;
    }

    public LiveData<AvailablePositionResponse> getNumOfNeededPosition(int teamId) {
        isLoading.setValue(true);
        // Same flow; the response object is published as returned.
        disposable = apiService.getNumOfNeededPosition(tokenPreference.get(), teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AvailablePositionResponse>() {
                    @Override
                    public void accept(AvailablePositionResponse response) {
                        isLoading.setValue(false);
                        mNeededPositions.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return mNeededPositions;
    }

    public LiveData<List<RealTeam>> getRealTeams(int leagueId) {
        isLoading.setValue(true);
        // Keyed by league id, like getTeamPrice.
        disposable = apiService.getRealTeam(tokenPreference.get(), leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RealTeam>>() {
                    @Override
                    public void accept(List<RealTeam> realTeams) {
                        isLoading.setValue(false);
                        teamsList.setValue(realTeams);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return teamsList;
    }

    /**
     * Loads page 1, which replaces playersToByList. Every page, including later ones requested
     * through getPlayersToBuy, is published on the LiveData returned here.
     */
    public LiveData<List<LeaguePlayer>> fetchPlayerstoBuy(int teamId, int pos, int order, int realTeamId) {
        getPlayersToBuy(1, teamId, pos, order, realTeamId);
        return mPlayersToBuy;
    }

    public void getPlayersToBuy(final int page, int teamId, int pos, int order, int realTeamId) {
        // Later pages use the separate progress flag instead of isLoading; both callbacks clear
        // both flags, whichever one was set.
        if (page > 1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);

        // Each filter goes in its own single-entry map; for example nameFilter "ab", realTeamId 5
        // and order 2 give {name=ab}, {real_team=5} and {order=2}.
        Map<String, String> filter = new HashMap<>();
        filter.put("name", nameFilter);
        Map<String, String> filterTeam = new HashMap<>();
        filterTeam.put("real_team", String.valueOf(realTeamId));
        Map<String, String> sortBy = new HashMap<>();
        sortBy.put("order", String.valueOf(order));

        // Only a first-page request cancels the previous players-to-buy call, so a late response
        // for an older filter or page cannot replace or extend the fresh list; requests for later
        // pages do not cancel each other.
        if (page == 1 && playersToBuyDisposable != null)
            playersToBuyDisposable.dispose();
        disposable = apiService.getPlayersToBuy(tokenPreference.get(), teamId, pos, page, filter, filterTeam, sortBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayersToBuyResponse>() {
                    @Override
                    public void accept(PlayersToBuyResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;

                        // Read on every page, so a changed total from the server is picked up.
                        totalPages = response.getPagination().getTotalPages();

                        // pageToShow advances only when a page actually arrives.
                        pageToShow = page;
                        // Page 1 swaps in the response's own list; later pages append to it, so 20
                        // items on page 1 and 15 on page 2 leave 35 in playersToByList.
                        if (pageToShow == 1)
                            playersToByList = response.getData();
                        else
                            playersToByList.addAll(response.getData());

                        // The same list object is set again after appending; setValue still
                        // notifies observers, because LiveData doesn't compare values.
                        mPlayersToBuy.setValue(playersToByList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Rolls back to the last page that loaded: a failed page 3 leaves
                        // pageToShow at 2, and a failed page 1 leaves it at 0.
                        pageToShow = page - 1;
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        // Stored after subscribe so the next page-1 request can dispose this one.
        playersToBuyDisposable = disposable;
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every subscription still held, so no callback sets a LiveData on a
        // cleared model; the composite stays usable afterwards, unlike after dispose.
        disposables.clear();
        super.onCleared();
    }
}
