/*
 * Holds the feed screen's data as LiveData and fills it from ApiService. Each public getter starts
 * one request with the stored token, runs it on the io scheduler and delivers on the main thread.
 * It writes the result into a fixed LiveData field and returns that same field at once, before the
 * data arrives. Failures that are IOExceptions whose message Utils.isErrorCode accepts go to
 * errorCode, and three of the getters also drive isLoading. All subscriptions are collected in
 * disposables and cancelled in onCleared.
 */
package selvaren.com.arrangers.ui.feed;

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

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.GroupTextPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.RuleConfigPreference;
import selvaren.com.arrangers.data.local.user.ShareLinkPreference;
import selvaren.com.arrangers.data.local.user.ShareTextPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.model.response.AdditionalFeed;
import selvaren.com.arrangers.data.model.response.Feed;
import selvaren.com.arrangers.data.model.response.League;
import selvaren.com.arrangers.data.model.response.ResourcesResponse;
import selvaren.com.arrangers.data.model.response.TeamPriceResp;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class FeedViewModel extends ViewModel {


    /**
     * Filled by field injection. Every getter dereferences apiService and tokenPreference, so
     * injection must happen before the first getter call.
     */
    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    BalancePreference balancePreference;
    @Inject
    HasUserNamePreference hasUserNamePreference;
    /**
     * Holds only the most recent subscription, because each getter overwrites it; disposables
     * keeps all of them for onCleared.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Inject
    IsUserTrainingPreference isUserTrainingPreference;
    @Inject
    UserImagePreference userImagePreference;
    @Inject
    ShareLinkPreference shareLinkPreference;
    @Inject
    ShareTextPreference shareTextPreference;
    @Inject
    GroupLinkPreference groupLinkPreference;
    @Inject
    GroupTextPreference groupTextPreference;
    @Inject
    RuleConfigPreference ruleConfigPreference;
    @Inject
    ShouldUpdateFeed shouldUpdateFeed;
    @Inject
    public LeagueIdPreference leagueIdPreference;

    /**
     * Observers see the latest value set. Calling the same getter twice starts two requests, and
     * the value that remains is from whichever response arrives last, not from the last call.
     */
    public MutableLiveData<Feed> mFeed = new MutableLiveData<>();
    public MutableLiveData<AdditionalFeed> mAdditionalFeed = new MutableLiveData<>();
    public MutableLiveData<List<League>> leagueList = new MutableLiveData<>();
    /**
     * Set to true synchronously by getFeedForALeague, getLeagues and getTeamPrice, so those must
     * be called on the main thread, where MutableLiveData.setValue is allowed.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Receives error codes parsed from failure messages; other failures never reach observers.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    @Inject
    ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;
    public MutableLiveData<ResourcesResponse> resourcesResp = new MutableLiveData<>();
    public MutableLiveData<TeamPriceResp> mTeamPrice = new MutableLiveData<>();


    /**
     * This getter leaves isLoading alone; on failure mAdditionalFeed keeps its previous value, and
     * only errorCode may change.
     */
    public LiveData<AdditionalFeed> getAdditionalFeed() {
        disposable = apiService.getAdditionalFeed(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdditionalFeed>() {
                    @Override
                    public void accept(AdditionalFeed response) {
                        mAdditionalFeed.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {

                        // Only IOException messages are checked. For example, a message of "500"
                        // is posted as the integer 500 when Utils.isErrorCode accepts it. Any
                        // other Throwable, or a message it rejects, is dropped without changing
                        // any LiveData.
                        if (e instanceof IOException) {
                            IOException exception = (IOException) e;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return mAdditionalFeed;
    }

    public LiveData<Feed> getFeedForALeague(int leagueId) {
        // isLoading goes false in both the success and the error callback, so a finished request
        // never leaves it true. If requests overlap, the first one to finish already clears the
        // flag.
        isLoading.setValue(true);
        disposable = apiService.getFeedForALeague(tokenPreference.get(), leagueId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Feed>() {
                    @Override
                    public void accept(Feed response) {
                        isLoading.setValue(false);
                        mFeed.setValue(response);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException exception = (IOException) e;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return mFeed;
    }

    public LiveData<List<League>> getLeagues() {
        // Uses the same loading flag as the feed request, so observers cannot tell which request
        // is pending.
        isLoading.setValue(true);
        disposable = apiService.getLeaguesList(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<League>>() {
                    @Override
                    public void accept(List<League> response) {
                        isLoading.setValue(false);
                        leagueList.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException exception = (IOException) e;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return leagueList;
    }

    /**
     * Like getAdditionalFeed, this leaves isLoading untouched.
     */
    public LiveData<ResourcesResponse> getResource() {

        disposable = apiService.getResources(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResourcesResponse>() {
                    @Override
                    public void accept(ResourcesResponse response) {
                        resourcesResp.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof IOException) {
                            IOException exception = (IOException) e;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return resourcesResp;

    }

    /**
     * id is passed to the API unchanged, and the loading flag follows the same true-then-false
     * pattern as getFeedForALeague.
     */
    public LiveData<TeamPriceResp> getTeamPrice(int id) {
        isLoading.setValue(true);
        disposable = apiService.getTeamPrice(tokenPreference.get(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TeamPriceResp>() {
                    @Override
                    public void accept(TeamPriceResp response) {
                        isLoading.setValue(false);
                        mTeamPrice.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException exception = (IOException) e;
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return mTeamPrice;
    }

    /**
     * clear() disposes every pending request, so no callback writes to the LiveData after the
     * ViewModel is cleared. Unlike dispose(), it leaves disposables able to accept new
     * subscriptions.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
