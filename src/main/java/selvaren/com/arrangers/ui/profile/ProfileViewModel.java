/*
 * Holds profile screen state as LiveData and fills it from ApiService calls: a friendship request,
 * the signed-in user's profile, another user's profile, and edits to the user's info. Each request
 * method sets isLoading to true and subscribes on the io scheduler. The result is delivered on the
 * Android main thread, where both callbacks set isLoading back to false before publishing the
 * result, isSuccessful or a numeric errorCode. getMyProfile and getUserProfile both write the same
 * mUserProfile, so observers see whichever reply arrives last. The injected fields must be set
 * before any request method runs, and every subscription goes into a CompositeDisposable that
 * onCleared clears.
 */
package selvaren.com.arrangers.ui.profile;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.model.request.EditUserInfoReq;
import selvaren.com.arrangers.data.model.response.AskForFriendShipResp;
import selvaren.com.arrangers.data.model.response.UserProfile;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class ProfileViewModel extends ViewModel {

    /**
     * True from the start of a request until its success or error callback runs. The request
     * methods call setValue on this field synchronously, so they must be called on the main
     * thread.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    /**
     * Receives the integer parsed from an IOException message when Utils.isErrorCode accepts that
     * message. Any other failure leaves it unchanged.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<UserProfile> mUserProfile = new MutableLiveData<>();
    public MutableLiveData<AskForFriendShipResp> friendShipResp = new MutableLiveData<>();


    /**
     * Refers only to the most recent subscription, since each request method reassigns it. Earlier
     * subscriptions are still tracked by disposables.
     */
    public Disposable disposable;

    /**
     * Collects every request subscription so that onCleared can cancel any request still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;

    @Inject
    UserImagePreference userImagePreference;

    @Inject
    BalancePreference balancePreference;

    @Inject
    ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    /**
     * Sends the stored token with userId and returns friendShipResp at once. The response arrives
     * in that field later, on the main thread, and every call returns the same field.
     */
    public MutableLiveData<AskForFriendShipResp> askForFriendship(String userId ) {
        isLoading.setValue(true);

        disposable = apiService.askForFriendship(tokenPreference.get(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AskForFriendShipResp>() {
                    @Override
                    public void accept(AskForFriendShipResp response) {
                        isLoading.setValue(false);
                        friendShipResp.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        // Only an IOException can produce an error code, and its message is the
                        // code itself: a message of "403" becomes 403 if Utils.isErrorCode accepts
                        // it. Any other throwable only ends the loading state.
                        if (throwable instanceof IOException) {
                            IOException ex = ((IOException) throwable);
                            if (Utils.isErrorCode(ex.getMessage()))
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return friendShipResp;
    }

    /**
     * The signed-in user is identified only by the stored token. The reply goes into mUserProfile,
     * which is returned before it is filled.
     */
    public LiveData<UserProfile> getMyProfile() {
        isLoading.setValue(true);

        disposable = apiService.getMyProfile(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile _mUserProfile) {
                        isLoading.setValue(false);
                        mUserProfile.setValue(_mUserProfile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException ex = ((IOException) throwable);
                            if (Utils.isErrorCode(ex.getMessage()))
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return mUserProfile;
    }

    /**
     * Follows the same flow as getMyProfile but for userId. It writes the shared mUserProfile, so
     * a later getMyProfile reply replaces this one.
     */
    public  LiveData<UserProfile> getUserProfile(String userId ) {
        isLoading.setValue(true);

        disposable = apiService.getUserProfile(tokenPreference.get(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserProfile>() {
                    @Override
                    public void accept(UserProfile _mUserProfile) {
                        isLoading.setValue(false);
                        mUserProfile.setValue(_mUserProfile);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException ex = ((IOException) throwable);
                            if (Utils.isErrorCode(ex.getMessage()))
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);

        return mUserProfile;
    }

    /**
     * The arguments are annotated nullable and are passed unchanged into EditUserInfoReq. Success
     * is reported through isSuccessful rather than a return value.
     */
    public void updateUserInfo(@Nullable String userName, @Nullable List<Boolean> userLevel,
                               @Nullable List<Boolean> userState, @Nullable String userBio,
                               @Nullable Integer userAge, @Nullable String userCity) {
        isLoading.setValue(true);


        EditUserInfoReq req = new EditUserInfoReq(userName, userLevel, userState, userBio, userAge, userCity);

        disposable = apiService.editUserInfo(tokenPreference.get(), req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) {
                        isLoading.setValue(false);
                        // Set to true for any emitted Response, because the response is not
                        // inspected here.
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException ex = ((IOException) throwable);
                            if (Utils.isErrorCode(ex.getMessage()))
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                        }
                    }
                });
        disposables.add(disposable);


    }

    /**
     * Clearing disposes every pending subscription, so no callback writes to this ViewModel's
     * LiveData after it is torn down.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }


}
