/*
 * Loads and sends messages for one support ticket's conversation. getRoomMessages fetches the room
 * by ticket id and publishes it in roomResp, and sendTicket posts a message and reports success in
 * isSuccessful. Both run the request on an IO thread with the stored token and observe on the main
 * thread, where they write LiveData. Subscriptions collect in one CompositeDisposable that
 * onCleared clears.
 */
package selvaren.com.arrangers.ui.settings.support.room;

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

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.SendMessageRequest;
import selvaren.com.arrangers.data.model.response.RoomMessagesResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class RoomMessagesViewModel extends ViewModel {

    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    TokenPreference tokenPreference;

    @Inject
    ApiService apiService;

    public MutableLiveData<RoomMessagesResponse> roomResp = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * No loading flag is set here, unlike in sendTicket. Every call returns the same roomResp, so
     * each fetch updates existing observers.
     */
    public LiveData<RoomMessagesResponse> getRoomMessages(int ticketId){
        disposable = apiService.getRoomMessages(tokenPreference.get(), ticketId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomMessagesResponse>() {
                    @Override
                    public void accept(RoomMessagesResponse response) {
                        roomResp.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof IOException) {
                            IOException error = (IOException) e;
                            if (Utils.isErrorCode(error.getMessage())) {
                                errorCode.setValue(Integer.valueOf(error.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return roomResp;

    }

    public void sendTicket(int ticketId, String messageText) {
        // Requires the main thread, as setValue is called before the request starts.
        isLoading.setValue(true);
        SendMessageRequest request = new SendMessageRequest(messageText);
        disposable = apiService.sendMessage(tokenPreference.get(), ticketId, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
            @Override
            public void accept(Response<Void> voidResponse) {
                isLoading.setValue(false);
                // The reply is not read, so any reply delivered here counts as success.
                // isSuccessful is only ever set true in this class, and setValue notifies
                // observers even when the value is unchanged, so each success reaches them.
                isSuccessful.setValue(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                isLoading.setValue(false);
                // Only an IOException whose message Utils.isErrorCode accepts reaches errorCode,
                // as a parsed integer; other failures just clear isLoading.
                if (e instanceof IOException) {
                    IOException error = (IOException) e;
                    if (Utils.isErrorCode(error.getMessage())) {
                        errorCode.setValue(Integer.valueOf(error.getMessage()));
                    }
                }
            }
        });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        // Disposing here stops callbacks from writing LiveData after the view model is cleared.
        disposables.clear();
        super.onCleared();
    }
}
