/*
 * Loads upcoming matches page by page for a league. It also loads a match's prediction data and
 * sends a score prediction. Each request goes through ApiService with the saved token, runs on an
 * io thread and delivers on the main thread. Results, busy flags and numeric error codes are
 * published through LiveData fields that a screen observes. The page counters and the loading flag
 * are plain public fields that a screen reads and writes directly. Every subscription goes into
 * one CompositeDisposable that is cleared with the model, and the matches request also has its own
 * handle so a newer one cancels the older one.
 */
package selvaren.com.arrangers.ui.match.future_matches;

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
import selvaren.com.arrangers.data.model.request.PredictionRequest;
import selvaren.com.arrangers.data.model.response.MatchItem;
import selvaren.com.arrangers.data.model.response.MatchResponse;
import selvaren.com.arrangers.data.model.response.PredictionData;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class FutureMatchesViewModel extends ViewModel {

    /**
     * totalPages is copied from the pagination of the latest successful matches reply. pageToShow
     * holds the last page loaded, starts at 1, and drops to one below a page that failed.
     */
    public int totalPages;
    public int pageToShow;
    /**
     * Passed as the when argument by fetchFutureMatches on every first-page load.
     */
    public String when = "after";
    /**
     * Page 1 replaces this list with the reply's list and later pages append to it; matchList is
     * then set to this same list object.
     */
    public List<MatchItem> mMatchList = new ArrayList<>();
    /**
     * Set to true by the screen before it asks for the next page. A response or an error sets it
     * back to false.
     */
    public boolean loading = false;

    /**
     * All of these are created in the constructor, so observers can attach before any request has
     * run; each stays empty until its first reply or error.
     */
    public MutableLiveData<List<MatchItem>> matchList;
    public MutableLiveData<Boolean> isLoading;
    public MutableLiveData<Boolean> isProgressLoading;
    public MutableLiveData<Boolean> isSuccessful;
    public MutableLiveData<String> predictionResp;
    public MutableLiveData<PredictionData> mPredictionData;
    public MutableLiveData<Integer> errorCode;

    /**
     * Holds whichever request was started last, of any of the three kinds.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only matches requests are stored here, so getFutureMatches can cancel the one still running.
     */
    private Disposable matchesDisposable;

    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;

    @Inject
    BalancePreference balancePreference;

    @Inject LeagueIdPreference leagueIdPreference;

    public FutureMatchesViewModel() {
        matchList = new MutableLiveData<>();
        isLoading = new MutableLiveData<>();
        isProgressLoading = new MutableLiveData<>();
        isSuccessful = new MutableLiveData<>();
        predictionResp = new MutableLiveData<>();
        mPredictionData = new MutableLiveData<>();
        errorCode = new MutableLiveData<>();
        pageToShow = 1;
    }

    /**
     * Always starts from page 1 with the current when value, so switching league rebuilds the list
     * instead of appending; the returned LiveData is the shared matchList.
     */
    public LiveData<List<MatchItem>> fetchFutureMatches(int leagueId) {
        getFutureMatches(1, when, leagueId);

        return matchList;
    }

    /**
     * The first page turns on the isLoading indicator and any later page the isProgressLoading
     * one; both are turned off on reply and on error.
     */
    public void getFutureMatches(final int page, String when, int leagueId) {
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        // Cancels a matches request still in flight so its late reply cannot overwrite the list of
        // a newer page or league.
        if (matchesDisposable != null) {
            matchesDisposable.dispose();
        }

        disposable = matchesDisposable =
                apiService.getMatches(tokenPreference.get(), leagueId, when, page)
                .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<MatchResponse>() {
                            @Override
                            public void accept(MatchResponse matchResponse) throws Exception {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;

                                totalPages = matchResponse.getPagination().getTotalPages();
                                // pageToShow moves only on success, to the page that actually
                                // arrived.
                                pageToShow = page;

                                // For example, with 10 matches a page, loading page 2 after page 1
                                // leaves 20 items in mMatchList, while a fresh page 1 drops back
                                // to 10.
                                if (pageToShow == 1) {
                                    mMatchList = matchResponse.getMatchList();
                                } else {
                                    mMatchList.addAll(matchResponse.getMatchList());
                                }

                                matchList.setValue(mMatchList);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                // Steps back one page, so a caller that adds one to pageToShow
                                // before asking requests the failed page again: page 3 failing
                                // leaves 2, and the next request is 3 again.
                                pageToShow = page - 1;

                                if (throwable instanceof IOException) {
                                    IOException exception = (IOException) throwable;
                                    String message = exception.getMessage();

                                    // Only messages that Utils.isErrorCode accepts are parsed with
                                    // Integer.valueOf and posted; other failures just clear the
                                    // busy flags.
                                    if (Utils.isErrorCode(message)) {
                                        errorCode.setValue(Integer.valueOf(message));
                                    }
                                }
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * Uses the same isLoading flag as the first matches page and returns the same mPredictionData
     * object on every call, so repeated calls feed one observer.
     */
    public LiveData<PredictionData> getPredictionData(int matchId) {
        isLoading.setValue(true);

        disposable = apiService.getPredictionData(tokenPreference.get(), matchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PredictionData>() {
                    @Override
                    public void accept(PredictionData predictionData) throws Exception {
                        isLoading.setValue(false);
                        mPredictionData.setValue(predictionData);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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

        return mPredictionData;
    }

    /**
     * Returns predictionResp, which receives the server's reply string; a failure only clears
     * isLoading and may post errorCode.
     */
    public MutableLiveData<String> sendPrediction(int matchId, int awayGoal, int homeGoal) {
        isLoading.setValue(true);
        // The caller observes anew for each prediction; the previous reply must not reach it.
        predictionResp.setValue(null);

        PredictionRequest predictionRequest = new PredictionRequest(awayGoal, homeGoal);

        disposable =
                apiService.sendPrediction(tokenPreference.get(), matchId, predictionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        isLoading.setValue(false);
                        predictionResp.setValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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

        return predictionResp;
    }

    @Override
    protected void onCleared() {
        // Disposes every subscription still in the composite, so no callback sets LiveData after
        // the model is gone; clear, unlike dispose, leaves the composite usable.
        disposables.clear();
        super.onCleared();
    }
}
