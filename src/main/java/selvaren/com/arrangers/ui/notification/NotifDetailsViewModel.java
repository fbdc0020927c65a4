/*
 * Sends the read mark for one notification on an IO thread and reports only failures back to the
 * screen. readNotification reads apiService and tokenPreference straight away, so both must be
 * injected before it is called. The result comes back on the main thread, where a message that
 * Utils.isErrorCode accepts is parsed into an integer and posted to errorCode for an observer. The
 * subscription is kept in disposable so its owner can cancel it.
 */
package selvaren.com.arrangers.ui.notification;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Backs NotificationDetailsFragment, which only marks the shown notification as read.
 */
public class NotifDetailsViewModel extends ViewModel {

    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;

    /**
     * Posted to only from the error path, and only when Utils.isErrorCode accepts the exception
     * message; otherwise it keeps its last value.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * Each call overwrites this, so only the latest request can be cancelled through it.
     */
    public Disposable disposable;

    /**
     * Marks the notification read. The response has no body and nothing is posted on success.
     */
    public void readNotification(int id) {
        disposable = apiService.readNotification(tokenPreference.get(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Response<Void>>() {
                            @Override
                            public void accept(Response<Void> response) {
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Only IOExceptions are examined; any other failure posts nothing.
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    String message = exception.getMessage();
                                    if (Utils.isErrorCode(message)){
                                        // setValue may be used here because observeOn has already
                                        // moved this callback to the main thread.
                                        errorCode.setValue(Integer.valueOf(message));
                                    }
                                }
                            }
                        }
                );
    }
}
