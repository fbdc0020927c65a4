/*
 * Fetches an advertisement and reports a watched one through ApiService, and hands the results to
 * the screen as LiveData. Each request runs on the io scheduler and delivers on the main thread.
 * isLoading is set to true before the call and to false when it finishes. On an IOException whose
 * message Utils.isErrorCode accepts, that number is posted to errorCode. The four injected fields
 * are null after construction, so injection must happen before either request method is called.
 * Every subscription also goes into a CompositeDisposable that onCleared clears.
 */
package selvaren.com.arrangers.ui.raybon.advertisement;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.SeenRequest;
import selvaren.com.arrangers.data.model.response.AdsResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class AdsViewModel extends ViewModel {

    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    BalancePreference balancePreference;
    @Inject
    ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    /**
     * Holds only the most recent subscription, because each request method overwrites it;
     * disposables keeps them all.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<AdsResponse> adsResponse = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * Receives the string reply of the seen request, which the activity stores as the new balance.
     */
    public MutableLiveData<String> mBalance = new MutableLiveData<>();
    public MutableLiveData<AdsResponse> adsresp = new MutableLiveData<>();

    public AdsViewModel() {
    }

    /**
     * Returns adsresp at once, while the value arrives later on the main thread, so callers must
     * observe it and not read it straight away.
     */
    public LiveData<AdsResponse> getAdvertisement() {

        isLoading.setValue(true);
        disposable = apiService.getAdvertisement(tokenPreference.get()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AdsResponse>() {
                    @Override
                    public void accept(AdsResponse adsResponse) throws Exception {
                        isLoading.setValue(false);
                        adsresp.setValue(adsResponse);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoading.setValue(false);
                        // Only an IOException can yield a status code; any other failure just
                        // clears isLoading and posts nothing to errorCode.
                        if (throwable instanceof IOException) {
                            IOException e = (IOException) throwable;
                            String message = e.getMessage();
                            if (Utils.isErrorCode(message)) {
                                errorCode.setValue(Integer.valueOf(message));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return adsresp;
    }

    /**
     * id picks the advertisement, and aLong and encode form the SeenRequest body sent with the
     * stored token. Returns mBalance, which later receives the server's string reply.
     */
    public LiveData<String> sendSeenRequest(final int id, final Long aLong, final String encode) {

        isLoading.setValue(true);
        SeenRequest seenRequest = new SeenRequest(aLong, encode);

        disposable = apiService.sendAdSeen(tokenPreference.get(), id, seenRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        isLoading.setValue(false);
                        mBalance.setValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException e = (IOException) throwable;
                            String message = e.getMessage();
                            if (Utils.isErrorCode(message)) {
                                errorCode.setValue(Integer.valueOf(message));
                            }
                        }
                    }
                });
        disposables.add(disposable);
        return mBalance;
    }


    @Override
    protected void onCleared() {
        // Disposes every request still pending, so no callback sets LiveData after the ViewModel
        // is gone.
        disposables.clear();
        super.onCleared();
    }
}
