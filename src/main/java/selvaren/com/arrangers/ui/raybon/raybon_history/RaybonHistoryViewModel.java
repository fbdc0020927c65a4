/*
 * Loads the user's raybon transactions from ApiService and publishes the results as LiveData that
 * the history fragments observe. getTransactions sets isLoading to true, then subscribes on the io
 * scheduler and delivers results on the main thread, where it fills sellList and buyList or, on
 * failure, errorCode. The subscription is kept in disposable so the owner can cancel it. The
 * injected fields must be set before getTransactions is called, because it reads apiService and
 * tokenPreference straight away.
 */
package selvaren.com.arrangers.ui.raybon.raybon_history;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.BuyTransactionItem;
import selvaren.com.arrangers.data.model.response.RaybonTransactionResponse;
import selvaren.com.arrangers.data.model.response.SellTransactionItem;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class RaybonHistoryViewModel extends ViewModel {
    public MutableLiveData<RaybonTransactionResponse> transactions = new MutableLiveData<>();
    public MutableLiveData<List<BuyTransactionItem>> buyList = new MutableLiveData<>();
    public MutableLiveData<List<SellTransactionItem>> sellList = new MutableLiveData<>();
    /**
     * Set to true when a request starts and to false when it ends, whether it succeeds or fails.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Holds a numeric error code taken from a failed request's IOException message.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * Replaced on each getTransactions call. Callers dispose it to stop a request that is still
     * running.
     */
    public Disposable disposable;

    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    public BalancePreference balancePreference;

    public LiveData<RaybonTransactionResponse> getTransactions() {
        // setValue must run on the main thread, so getTransactions has to be called from the main
        // thread.
        isLoading.setValue(true);
        // The request is built with the stored token. observeOn(mainThread) is what lets both
        // callbacks call setValue.
        disposable = apiService.getTransactions(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RaybonTransactionResponse>() {
                    @Override
                    public void accept(RaybonTransactionResponse raybonTransactionResponse) {
                        isLoading.setValue(false);
                        // The sell and buy lists from one response are published one after the
                        // other, so each list's observers see only their own part.
                        sellList.setValue(raybonTransactionResponse.getSell());
                        buyList.setValue(raybonTransactionResponse.getBuy());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        // Only IOExceptions are checked for a code. Any other failure just clears
                        // isLoading and leaves errorCode unchanged.
                        if (throwable instanceof IOException) {
                            IOException ioExeption = (IOException) throwable;
                            String message = ioExeption.getMessage();
                            // The message is parsed only when Utils.isErrorCode accepts it. For
                            // example, a message of "504" publishes the integer 504.
                            if (Utils.isErrorCode(message))
                                errorCode.setValue(Integer.valueOf(message));
                        }
                    }
                });

        return transactions;
    }
}
