/*
 * Loads a league's past matches page by page and publishes them as LiveData for the screen.
 * getPastMatches raises a loading flag and requests one page on an IO thread. Back on the main
 * thread, it either replaces or extends mMatchList and posts it, or it posts an HTTP error code.
 * fetchPastMatches starts at page 1 and returns the list LiveData to observe.
 */
package selvaren.com.arrangers.ui.match.past_matches;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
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
import selvaren.com.arrangers.data.model.response.MatchItem;
import selvaren.com.arrangers.data.model.response.MatchResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class PastMatchesViewModel extends ViewModel {

    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;

    @Inject
    BalancePreference balancePreference;

    @Inject
    LeagueIdPreference leagueIdPreference;

    /**
     * Period filter sent to the API; fetchPastMatches always sends this field's current value.
     */
    public String when = "before";
    public int totalPages;
    public Disposable disposable;
    /**
     * Rows of every page loaded so far; page 1 replaces them and later pages are appended.
     */
    public List<MatchItem> mMatchList = new ArrayList<>();
    /**
     * Last page loaded successfully. A failed request sets it back to the page before the one
     * asked for.
     */
    public int pageToShow = 1;
    public boolean loading = false;
    public MutableLiveData<List<MatchItem>> matchList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public LiveData<List<MatchItem>> fetchPastMatches(int leagueId) {
        getPastMatches(1, when, leagueId);
        return matchList;
    }

    public void getPastMatches(final int page, String when, int leagueId) {

        // A later page shows the smaller progress indicator and the first page shows the full
        // loading state. These setValue calls need the caller to be on the main thread.
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        // The response is handled on the main thread, where the LiveData setValue calls in both
        // callbacks are allowed.
        disposable = apiService.getMatches(tokenPreference.get(), leagueId, when, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MatchResponse>() {
                    @Override
                    public void accept(MatchResponse matchResponse) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPages = matchResponse.getPagination().getTotalPages();
                        pageToShow = page;
                        // Example: page 1 with 10 items becomes the list, then page 2 with 10 more
                        // is added to it, and the same list, now holding 20 items, is posted
                        // again.
                        if(pageToShow == 1){
                            mMatchList = matchResponse.getMatchList();
                        }else{
                            mMatchList.addAll(matchResponse.getMatchList());

                        }
                        matchList.setValue(mMatchList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // For example, a failed request for page 3 leaves pageToShow at 2, and a
                        // failed first page leaves it at 0.
                        pageToShow = page - 1;
                        // Short IOException messages carry an HTTP error code
                        if (throwable instanceof IOException) {
                            String message = throwable.getMessage();
                            if (Utils.isErrorCode(message)) {
                                errorCode.setValue(Integer.valueOf(message));
                            }
                        }
                    }
                });

    }
}
