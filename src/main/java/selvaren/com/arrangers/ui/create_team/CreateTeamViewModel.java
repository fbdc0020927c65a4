/*
 * Supplies the create-team screen with leagues, real teams and paged league players from
 * ApiService, and submits the finished team. Each request sends the stored token, runs on the IO
 * scheduler, and posts results to MutableLiveData on the main thread. Failures always clear the
 * loading flags and may publish a numeric errorCode. Every subscription joins one
 * CompositeDisposable that is cleared when the ViewModel is cleared. Player paging shares state
 * across calls: pageToShow, totalPages, playersList, nameFilter and the loading flag. A page-1
 * request also cancels any still-running player request.
 */
package selvaren.com.arrangers.ui.create_team;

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
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.CreateTeamRequest;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.model.response.RealTeam;
import selvaren.com.arrangers.data.model.response.RealTeamPlayers;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class CreateTeamViewModel extends ViewModel {

    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    public LeagueIdPreference leagueIdPreference;
    @Inject
    public BalancePreference balancePreference;
    @Inject
    public IsUserTrainingPreference isUserTrainingPreference;

    /**
     * Overwritten by each request below, so it holds only the most recently started subscription
     * of any kind.
     */
    public Disposable disposable;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tracks only the latest player request, so that a new page-1 load can cancel it.
     */
    private Disposable playersDisposable;

    @Override
    protected void onCleared() {
        // Disposes every pending subscription, so no callback writes to LiveData after the
        // ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<List<RealTeam>> teamsList = new MutableLiveData<>();
    public MutableLiveData<List<League>> leagueList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * The last page successfully loaded, or one less than a page that failed. It starts at 1.
     */
    public int pageToShow = 1;
    public int totalPages;

    public List<LeaguePlayer> playersList = new ArrayList<>();

    public boolean loading = false;
    public MutableLiveData<List<LeaguePlayer>> mPlayersList = new MutableLiveData<>();
    /**
     * Sent as the "name" filter on every player request. Callers set it before requesting, and the
     * default empty string is sent as-is.
     */
    public String nameFilter = "";
    @Inject
    ShouldUpdateFeed shouldUpdateFeed;
    @Inject
    ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    public LiveData<List<RealTeam>> getRealTeams(int leagueId) {
        // Returns teamsList at once. The new list is posted later, when the request succeeds.
        isLoading.setValue(true);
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
                        // Only an IOException whose message is a number under five characters
                        // becomes an error code. For example, message "401" gives errorCode 401.
                        // Any other failure only clears the loading flag.
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);
        return teamsList;
    }

    public void createTeam(List<Integer> players, int captain, String teamName, int shirtId, boolean extraPlayer) {
        // On success only isSuccessful is set. No response data is read.
        isLoading.setValue(true);
        CreateTeamRequest createTeamRequest = new CreateTeamRequest(players, captain, teamName, shirtId, extraPlayer);
        disposable = apiService.createTeam(tokenPreference.get(), createTeamRequest)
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

    public LiveData<List<LeaguePlayer>> fetchPlayers(int realPlayerId, int leagueId, int sort, int position) {

        // Always restarts paging at page 1, which replaces playersList and cancels any in-flight
        // player request.
        getPlayers(1, realPlayerId, leagueId, sort, position);

        return mPlayersList;
    }

    public LiveData<List<League>> getLeagues() {
        // Like getRealTeams: returns leagueList immediately and fills it when the response
        // arrives.
        isLoading.setValue(true);
        disposable = apiService.getLeaguesList(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<League>>() {
                    @Override
                    public void accept(List<League> leagues) {
                        isLoading.setValue(false);
                        leagueList.setValue(leagues);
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
        return leagueList;
    }

    public void getPlayers(final int page, int realPlayerId, int leagueId, int sort, int position) {
        // A running request cancelled here never reaches its callbacks, so its progress flag is
        // cleared in this step instead.
        if (page == 1 && playersDisposable != null && !playersDisposable.isDisposed()) {
            playersDisposable.dispose();
            isProgressLoading.setValue(false);
        }
        // Later pages show the small progress indicator, and page 1 shows the main loading state.
        if (page > 1)
            isProgressLoading.setValue(true);
        else
            isLoading.setValue(true);

        // Builds three one-entry maps: name from nameFilter, real_team from realPlayerId, and
        // order from sort.
        Map<String, String> filter = new HashMap<>();
        filter.put("name", nameFilter);
        Map<String, String> filterTeam = new HashMap<>();
        filterTeam.put("real_team", String.valueOf(realPlayerId));
        Map<String, String> sortBy = new HashMap<>();
        sortBy.put("order", String.valueOf(sort));

        disposable = apiService.getPlayers(tokenPreference.get(), position, leagueId, page, filter, filterTeam, sortBy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RealTeamPlayers>() {
                    @Override
                    public void accept(RealTeamPlayers realTeamPlayers) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        // The loading flag is cleared on both success and failure. This method
                        // never sets it to true.
                        loading = false;


                        totalPages = realTeamPlayers.getPagination().getTotalPages();

                        pageToShow = page;
                        // Page 1 replaces the list with the response list itself, and later pages
                        // append to that same list. Example: page 1 with 20 players and page 2
                        // with 20 more give 40 entries, published as the same list object.
                        if (pageToShow == 1)
                            playersList = realTeamPlayers.getData();
                        else
                            playersList.addAll(realTeamPlayers.getData());

                        mPlayersList.setValue(playersList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Rolls the page back so the last good page stays current. Example:
                        // failing page 3 leaves pageToShow at 2. A failed page 1 leaves it at 0.
                        pageToShow = page - 1;
                        if (throwable instanceof IOException && Utils.isErrorCode(throwable.getMessage())) {
                            errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                        }

                    }
                });
        // Kept separately so the next page-1 call can cancel this request. It is also added to the
        // composite so onCleared disposes it.
        playersDisposable = disposable;
        disposables.add(disposable);
    }
}
