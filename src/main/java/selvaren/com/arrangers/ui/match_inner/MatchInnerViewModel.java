/*
 * Runs three server requests for a match (lineup, details and report), each with the stored token
 * and the match id, on the IO scheduler with results delivered on the main thread. Successes land
 * in lineupResponse, matchResponse or eventList, and the lineup and report requests also toggle
 * isLoading around the call. A failure that is an IOException whose message passes
 * Utils.isErrorCode is parsed to an integer in errorCode. Each subscription is stored in
 * disposable, which the next call overwrites, and is also added to compositeDisposable, which is
 * cleared when the view model is cleared.
 */
package selvaren.com.arrangers.ui.match_inner;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.EventItem;
import selvaren.com.arrangers.data.model.response.GetMatchResponse;
import selvaren.com.arrangers.data.model.response.LeaguePlayer;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class MatchInnerViewModel extends ViewModel {

    /**
     * Both fields are set by member injection and must be in place before any request method runs.
     */
    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;
    /**
     * Holds only the latest request's subscription; the activity disposes it on destroy.
     */
    public Disposable disposable;
    /**
     * Collects every subscription so onCleared can end all of them.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MutableLiveData<List<LeaguePlayer>> lineupResponse = new MutableLiveData<>();
    public MutableLiveData<GetMatchResponse> matchResponse = new MutableLiveData<>();
    public MutableLiveData<List<EventItem>> eventList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading=new MutableLiveData<>();
    /**
     * Receives numeric codes parsed from failure messages; the activity shows a toast for 504.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();


    /**
     * Sets isLoading to true at once and back to false on success or failure. It returns
     * lineupResponse immediately, and the list arrives later on the main thread. A repeated call
     * starts another request that writes into the same LiveData.
     */
    public LiveData<List<LeaguePlayer>> getLineup(int matchID) {
        isLoading.setValue(true);
        disposable = apiService.getLineup(tokenPreference.get(), matchID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LeaguePlayer>>() {
                    @Override
                    public void accept(List<LeaguePlayer> lineUpResponse) {
                        // Loading is cleared before the list is posted, so an observer of
                        // lineupResponse already sees isLoading as false.
                        isLoading.setValue(false);
                        lineupResponse.setValue(lineUpResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        // Only an IOException whose message is a number of fewer than five characters
                        // is read as an integer code, for example "504". Other failures leave errorCode
                        // unchanged.
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));

                        }
                    }
                });
        compositeDisposable.add(disposable);

        return lineupResponse;
    }

    /**
     * Unlike the other two requests, this one leaves isLoading untouched. It returns matchResponse
     * at once, and the value is set later on the main thread.
     */
    public LiveData<GetMatchResponse> getMatchDetails(int matchID) {

        disposable = apiService.getMatchInner(tokenPreference.get(), matchID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GetMatchResponse>() {
                    @Override
                    public void accept(GetMatchResponse getMatchResponse) {
                        matchResponse.setValue(getMatchResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Non-IO failures, and messages rejected by Utils.isErrorCode, are dropped
                        // without any signal.
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));

                        }
                    }
                });
        compositeDisposable.add(disposable);

        return matchResponse;
    }

    /**
     * Returns nothing; callers read the result from eventList and isLoading.
     */
    public void getReport(int matchID){
        isLoading.setValue(true);
        disposable = apiService.getMatchReport(tokenPreference.get(), matchID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<EventItem>>() {
                    @Override
                    public void accept(List<EventItem> eventItems) {
                        isLoading.setValue(false);
                        eventList.setValue(eventItems);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));

                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onCleared() {
        // clear disposes every added subscription while the container stays able to accept new
        // ones.
        compositeDisposable.clear();
        super.onCleared();
    }
}
