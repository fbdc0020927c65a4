/*
 * Holds the state and requests behind the top teams screen: it calls ApiService with the stored
 * token on an IO thread and delivers results on the main thread through LiveData fields. Paging
 * state, the accumulated topTeamsList and the filters nameFilter and priced are public and are
 * read and changed directly by the fragment, which must keep them in step with each request. Every
 * subscription goes into a composite cleared in onCleared, while disposable keeps only the latest
 * one. IOException failures that Utils.isErrorCode accepts are published as integers on errorCode.
 */
package selvaren.com.arrangers.ui.top.top_teams;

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
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.TopTeamItem;
import selvaren.com.arrangers.data.model.response.TopTeamsResponse;
import selvaren.com.arrangers.data.model.response.WeeksResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class TopTeamsViewModel extends ViewModel {

    @Inject
    public BalancePreference balancePreference;

    @Inject
    public LeagueIdPreference leagueIdPreference;

    @Inject
    TokenPreference tokenPreference;

    @Inject
    ApiService apiService;

    /**
     * Overwritten by every request, so it refers only to the latest one; the fragment disposes it
     * in onDestroy.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Last page asked for; the fragment increments it before requesting the next page.
     */
    public int pageToShow = 1;
    /**
     * Page one replaces this list object and later pages append to it; mTopTeamsList publishes
     * this same object.
     */
    public List<TopTeamItem> topTeamsList = new ArrayList<>();
    /**
     * True while a page request runs; the fragment sets it and both result handlers clear it.
     */
    public boolean loading = false;
    /**
     * From the last successful response's pagination; 0 before the first one, which blocks scroll
     * paging since 1 < 0 is false.
     */
    public int totalPages;
    public String nameFilter = "";
    public int priced = 0;

    /**
     * The same LiveData is returned for every fetch and carries the whole accumulated list.
     */
    public MutableLiveData<List<TopTeamItem>> mTopTeamsList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<WeeksResponse> mWeeks = new MutableLiveData<>();
    public MutableLiveData<WeeksResponse> mSeasons = new MutableLiveData<>();

    public LiveData<List<TopTeamItem>> fetchTopTeams(int currentWeek,
                                                     String nameFilter,
                                                     int priced){
        // Always page one, so a success resets paging to 1 and replaces the list.
        getTopTeams(1, currentWeek, nameFilter, priced);
        return mTopTeamsList;
    }

    public LiveData<WeeksResponse> getSeasons() {
        disposable =  apiService.getSeasons(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeeksResponse>() {
                               @Override
                               public void accept(WeeksResponse res) {
                                   mSeasons.setValue(res);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // A code is taken only from IOException messages shorter than 5
                                // characters, e.g. "504" becomes 504. A short non-numeric message
                                // gives no code.
                                if (e instanceof IOException) {
                                    if(Utils.isErrorCode(e.getMessage())){
                                        int errorCodeNum = Integer.valueOf(e.getMessage());
                                        errorCode.setValue(errorCodeNum); //ใส่ค่าecodeลงไป
                                    }
                                }
                            }
                        });
        disposables.add(disposable);
        return mSeasons;
    }

    public void getTopTeams(int pageToShow,
                            int overId,
                            String nameFilter,
                            int priced) {
        // Later pages show the progress bar; page one and any lower page show the blocking dialog.
        if(pageToShow > 1) {
            isProgressLoading.setValue(true);
        }
        else {
            isLoading.setValue(true);
        }
        // The filters go to ApiService as single-entry maps, e.g. name "" and priced 0 when
        // nothing is filtered.
        Map<String, String> filter = new HashMap<>();
        filter.put("name", nameFilter);

        Map<String, Integer> pricedFilter = new HashMap<>();
        pricedFilter.put("priced", priced);

        disposable =  apiService.getTopTeams(tokenPreference.get(),
                                            overId,
                                            pageToShow,
                                            filter,
                                            pricedFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TopTeamsResponse>() {
                               @Override
                               public void accept(TopTeamsResponse res) {
                                   isLoading.setValue(false);
                                   isProgressLoading.setValue(false);
                                   loading = false;
                                   totalPages = res.getPagination().getTotalPages();
                                   // Records the page that was asked for, so it matches what the
                                   // list now holds.
                                   TopTeamsViewModel.this.pageToShow = pageToShow;

                                   // Page one replaces the list; e.g. after pages 1 and 2 of 20
                                   // rows each, the list holds 40.
                                   if(TopTeamsViewModel.this.pageToShow == 1){
                                       topTeamsList = res.getData();
                                   } else {
                                       topTeamsList.addAll(res.getData());
                                   }

                                   mTopTeamsList.setValue(topTeamsList);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // The indicators and loading are cleared on failure.
                                isLoading.setValue(false);
                                isProgressLoading.setValue(false);
                                loading = false;
                                // Steps back one page so the next scroll retries it; e.g. a failed
                                // page 3 leaves 2, and the scroll asks for 3 again.
                                TopTeamsViewModel.this.pageToShow = pageToShow - 1;
                                // Same conversion as in getSeasons; the fragment turns only 504
                                // into a toast.
                                if (e instanceof IOException) {
                                    if(Utils.isErrorCode(e.getMessage())){
                                        int errorCodeNum = Integer.valueOf(e.getMessage());
                                        errorCode.setValue(errorCodeNum); //ใส่ค่าecodeลงไป
                                    }

                                }
                            }
                        });
        disposables.add(disposable);
    }

    /**
     * The fragment passes a league id here; mWeeks feeds its weeks observer, which picks the
     * current week.
     */
    public LiveData<WeeksResponse> getWeeks(int seasonId) {
        disposable =  apiService.getWeeks(tokenPreference.get(), seasonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WeeksResponse>() {
                               @Override
                               public void accept(WeeksResponse res) {
                                   mWeeks.setValue(res);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                if (e instanceof IOException) {
                                    if(Utils.isErrorCode(e.getMessage())){
                                        int errorCodeNum = Integer.valueOf(e.getMessage());
                                        errorCode.setValue(errorCodeNum); //ใส่ค่าecodeลงไป
                                    }
                                }
                            }
                        });
        disposables.add(disposable);
        return mWeeks;
    }

    @Override
    protected void onCleared() {
        // clear disposes every tracked subscription, including ones still running.
        disposables.clear();
        super.onCleared();
    }
}
