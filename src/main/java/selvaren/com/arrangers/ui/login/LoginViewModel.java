/*
 * Runs the login flows against ApiService and reports their outcome through LiveData fields that
 * the UI observes. Each public method sets isLoading to true and builds a request object. It then
 * subscribes to the matching ApiService call on the io scheduler, gets the result back on the main
 * thread, and sets isLoading back to false when the call ends. Requests that send an address or
 * number post true to isSuccessful, requests that submit a code post the response to
 * mLoginPhoneResponse, and failures may post a numeric code to errorCode. Every subscription goes
 * into one CompositeDisposable, which onCleared clears so that no callback runs after the
 * ViewModel is gone.
 */
package selvaren.com.arrangers.ui.login;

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

import selvaren.com.arrangers.data.local.user.EmailPreference;
import selvaren.com.arrangers.data.local.user.FcmTokenPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.ReferencesPreference;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserPhonePreference;
import selvaren.com.arrangers.data.model.request.SendCodeRequest;
import selvaren.com.arrangers.data.model.request.SendEmailCodeRequest;
import selvaren.com.arrangers.data.model.request.SendPhoneRequest;
import selvaren.com.arrangers.data.model.response.LoginPhoneResponse;
import selvaren.com.arrangers.data.model.response.SendEmailRequest;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class LoginViewModel extends ViewModel {
    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    UserPhonePreference userPhonePreference;
    @Inject
    IsUserTrainingPreference isUserTrainingPreference;
    @Inject
    ReferencesPreference referencesPreference;
    @Inject
    HasUserNamePreference hasUserNamePreference;
    @Inject
    FcmTokenPreference fcmTokenPreference;
    @Inject
    EmailPreference emailPreference;

    public boolean loading = false;

    /**
     * All four LiveData fields are written only with setValue, so every request method must be
     * called on the main thread. The subscriptions deliver on AndroidSchedulers.mainThread for the
     * same reason.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    /**
     * Holds the last number parsed from a failing IOException's message; any other failure leaves
     * it unchanged.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * One holder is shared by every code-based login: loginGmail, sendEmailCode and sendPhoneCode
     * all return this same object, so an observer of one also sees the results of the others.
     */
    public MutableLiveData<LoginPhoneResponse> mLoginPhoneResponse = new MutableLiveData<>();
    /**
     * Each request overwrites this field, so it refers only to the most recent subscription;
     * disposables keeps all of them.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        // clear disposes every tracked subscription, so pending network calls cannot call setValue
        // on this ViewModel's LiveData after it is cleared. Unlike dispose, clear leaves the
        // container usable.
        disposables.clear();
        super.onCleared();
    }

    /**
     * Sends the email and code through loginByGoogle and returns mLoginPhoneResponse at once,
     * before the call finishes. The response is posted into it later on the main thread, so
     * callers must observe it rather than read its current value.
     */
    public LiveData<LoginPhoneResponse> loginGmail(
            String email,
            String code,
            boolean stay_signed_in,
            String firebase_token,
            String device_id,
            int device_type) {
        isLoading.setValue(true);
        SendCodeRequest request = new SendCodeRequest(email, code, stay_signed_in,
                firebase_token, device_id, device_type);
        disposable = apiService.loginByGoogle(request).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginPhoneResponse>() {
                    @Override
                    public void accept(LoginPhoneResponse loginPhoneResponse) {
                        isLoading.setValue(false);
                        mLoginPhoneResponse.setValue(loginPhoneResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException e = (IOException) throwable;
                            // Only an IOException whose message Utils.isErrorCode accepts becomes
                            // a code; for example, an accepted message "42" becomes errorCode 42
                            // through Integer.valueOf. Any other throwable only ends the loading
                            // state.
                            if (Utils.isErrorCode(e.getMessage())) {
                                errorCode.setValue(Integer.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
        // Tracked so onCleared can dispose it; without this the subscription would outlive the
        // ViewModel.
        disposables.add(disposable);
        return mLoginPhoneResponse;
    }

    /**
     * Asks the server through sendEmail to send a code to the address. Any emitted Response posts
     * true to isSuccessful, and the Response itself is not inspected.
     */
    public void sendEmail(String email) {
        isLoading.setValue(true);
        SendEmailRequest request = new SendEmailRequest(email);
        disposable = apiService.sendEmail(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> voidResponse) {
                        isLoading.setValue(false);
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException e = (IOException) throwable;
                            if (Utils.isErrorCode(e.getMessage())) {
                                errorCode.setValue(Integer.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Submits the emailed code together with the sign-in, notification and device details. The
     * result flows into the shared mLoginPhoneResponse, and errors map to errorCode as in
     * loginGmail.
     */
    public LiveData<LoginPhoneResponse> sendEmailCode(String email, String code, boolean stay_signed_in, int notification_type, String firebase_token, String device_id, int device_type) {
        isLoading.setValue(true);
        SendEmailCodeRequest request = new SendEmailCodeRequest(email, code, stay_signed_in, notification_type,
                firebase_token, device_id, device_type);
        disposable = apiService.sendEmailCode(request).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<LoginPhoneResponse>() {
                    @Override
                    public void accept(LoginPhoneResponse loginPhoneResponse) {
                        isLoading.setValue(false);
                        mLoginPhoneResponse.setValue(loginPhoneResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // isLoading always drops to false first, so the UI stops waiting even when
                        // no errorCode is posted.
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {

                            IOException e = (IOException) throwable;
                            if (Utils.isErrorCode(e.getMessage())) {
                                errorCode.setValue(Integer.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
        return mLoginPhoneResponse;
    }

    /**
     * The phone counterpart of sendEmail: asks the server through sendMobile to send a code to the
     * number, and sets isSuccessful to true once a Response arrives.
     */
    public void sendPhone(String phone) {
        isLoading.setValue(true);
        SendPhoneRequest request = new SendPhoneRequest(phone);
        disposable = apiService.sendMobile(request).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> voidResponse) {
                        isLoading.setValue(false);
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {

                            IOException e = (IOException) throwable;
                            if (Utils.isErrorCode(e.getMessage())) {
                                errorCode.setValue(Integer.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Submits the phone number and the received code. It uses the seven-argument SendCodeRequest
     * constructor with verifier in fourth place, where loginGmail uses the six-argument one, and
     * the response lands in the shared mLoginPhoneResponse.
     */
    public LiveData<LoginPhoneResponse> sendPhoneCode(String phone, String code, boolean staySignedIn,
                                                      int verifier, String firebase_token, String device_id, int deviceType) {
        isLoading.setValue(true);
        SendCodeRequest request = new SendCodeRequest(phone, code, staySignedIn, verifier,
                firebase_token, device_id, deviceType);
        disposable = apiService.sendPhoneCode(request).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<LoginPhoneResponse>() {
                    @Override
                    public void accept(LoginPhoneResponse loginPhoneResponse) {
                        isLoading.setValue(false);
                        mLoginPhoneResponse.setValue(loginPhoneResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {

                            IOException e = (IOException) throwable;
                            if (Utils.isErrorCode(e.getMessage())) {
                                errorCode.setValue(Integer.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
        return mLoginPhoneResponse;
    }
}
