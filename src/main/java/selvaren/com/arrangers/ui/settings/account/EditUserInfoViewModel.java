/*
 * Runs two network requests for the account settings screen. One fetches the current settings and
 * the other sends edited user info, each on the io scheduler with results delivered on the Android
 * main thread. Progress, results and error codes reach the UI only through the public LiveData
 * fields, so a screen observes those rather than using return values. The api service and token
 * preference must be injected before either request starts, since both methods read them at call
 * time.
 */
package selvaren.com.arrangers.ui.settings.account;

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

import selvaren.com.arrangers.data.local.user.ChalllengesNotifPreference;
import selvaren.com.arrangers.data.local.user.GoalNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;
import selvaren.com.arrangers.data.local.user.MatchResultNotifPreference;
import selvaren.com.arrangers.data.local.user.MessageNotifPreference;
import selvaren.com.arrangers.data.local.user.NewUserNotifPreference;
import selvaren.com.arrangers.data.local.user.NewsletterNotifPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.EditUserInfoReq;
import selvaren.com.arrangers.data.model.request.SettingsResp;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class EditUserInfoViewModel extends ViewModel {

    /**
     * Set to true when a request starts and back to false in both its success and error callbacks,
     * so observers can toggle a loading indicator.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Gets a value only when a request fails with an IOException whose message Utils.isErrorCode
     * accepts; that message is then parsed with Integer.valueOf.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    /**
     * Reassigned by every request, so it refers only to the most recent subscription; earlier ones
     * stay reachable only through disposables.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<SettingsResp> mSettings = new MutableLiveData<>();
    public MutableLiveData<List<Boolean>> settingsList = new MutableLiveData<>();

    /**
     * Public so the fragment can set this flag itself after a successful update.
     */
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    @Inject
    public MessageNotifPreference messageNotifPreference;
    @Inject
    public ChalllengesNotifPreference challlengesNotifPreference;
    @Inject
    public NewUserNotifPreference newUserNotifPreference;
    @Inject
    public MatchResultNotifPreference matchResultNotifPreference;
    @Inject
    public GoalNotifPreference goalNotifPreference;
    @Inject
    public NewsletterNotifPreference newsletterNotifPreference;
    @Inject
    public GroupChallengesNotifPreference groupChallengesNotifPreference;


    /**
     * Package-private, so the injector can assign it directly only while it stays in this same
     * package.
     */
    @Inject
    ApiService apiService;

    @Inject
    TokenPreference tokenPreference;

    public EditUserInfoViewModel() {

    }

    /**
     * Returns mSettings straight away, before the response arrives; the value is set later on the
     * main thread, so callers must observe it. Each call starts a new request and overwrites
     * disposable.
     */
    public LiveData<SettingsResp> getSettings() {

        isLoading.setValue(true);

        // The token is read when the call is built, so a later token change does not affect a
        // request already in flight.
        disposable = apiService.getSettings(
                tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SettingsResp>() {
                    @Override
                    public void accept(SettingsResp settingsResp) {

                        isLoading.setValue(false);
                        mSettings.setValue(settingsResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        isLoading.setValue(false);

                        // Other throwable types, and IOException messages that are not error
                        // codes, only end the loading state and leave errorCode untouched.
                        if (throwable instanceof IOException) {
                            IOException ex = (IOException) throwable;
                            if (Utils.isErrorCode(ex.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return mSettings;
    }

    /**
     * Every argument goes unchanged into EditUserInfoReq, so callers pass null for fields they are
     * not changing, as the account fragment does for all but the name and card. The success
     * callback sets isSuccessful to true whenever a response is delivered.
     */
    public void updateUserInfo(@Nullable String newName, @Nullable List<Boolean> settingsList, @Nullable List<Boolean> additionsList, @Nullable String iban, @Nullable Integer iban_id, @Nullable String card) {

        isLoading.setValue(true);

        EditUserInfoReq userInfo = new EditUserInfoReq(newName, settingsList, additionsList, iban, iban_id, card);

        disposable = apiService.editUserInfo(
                tokenPreference.get(),
                userInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<retrofit2.Response<Void>>() {
                    @Override
                    public void accept(retrofit2.Response<Void> voidResponse) {

                        isLoading.setValue(false);
                        isSuccessful.setValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                        isLoading.setValue(false);
                        if (throwable instanceof IOException) {
                            IOException ex = (IOException) throwable;
                            if (Utils.isErrorCode(ex.getMessage())) {
                                errorCode.setValue(Integer.valueOf(ex.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * clear disposes every subscription still in the composite, so their callbacks no longer set
     * LiveData once the ViewModel is gone, while the composite itself stays usable.
     */
    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
