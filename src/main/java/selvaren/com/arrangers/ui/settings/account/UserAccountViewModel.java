/*
 * Wraps four REST calls for the account settings screen (English rules, Farsi rules, the user's
 * profile, logout) and publishes their outcome through MutableLiveData fields that a view
 * observes. Every request follows the same path: isLoading goes true on the calling thread, the
 * call runs on the io scheduler, and the result or failure arrives on the main thread, where
 * isLoading goes false and either the data LiveData or errorCode is set. Each subscription is kept
 * in compositeDisposable so that onCleared can dispose any request still running. Dependencies
 * arrive by field injection and not through the empty constructor, so injectMembers must run
 * before any request method is called.
 */
package selvaren.com.arrangers.ui.settings.account;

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
import selvaren.com.arrangers.data.local.user.ChalllengesNotifPreference;
import selvaren.com.arrangers.data.local.user.EmailPreference;
import selvaren.com.arrangers.data.local.user.FcmTokenPreference;
import selvaren.com.arrangers.data.local.user.GoalNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupChallengesNotifPreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.HasUserNamePreference;
import selvaren.com.arrangers.data.local.user.IsUserTrainingPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.MatchResultNotifPreference;
import selvaren.com.arrangers.data.local.user.MessageNotifPreference;
import selvaren.com.arrangers.data.local.user.NewUserNotifPreference;
import selvaren.com.arrangers.data.local.user.NewsletterNotifPreference;
import selvaren.com.arrangers.data.local.user.ReferencesPreference;
import selvaren.com.arrangers.data.local.user.RuleConfigPreference;
import selvaren.com.arrangers.data.local.user.ShareLinkPreference;
import selvaren.com.arrangers.data.local.user.ShareTextPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.ShouldUpdateFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.local.user.UpdateGroupChallenges;
import selvaren.com.arrangers.data.local.user.UserImagePreference;
import selvaren.com.arrangers.data.local.user.UserPhonePreference;
import selvaren.com.arrangers.data.model.request.TokenRequest;
import selvaren.com.arrangers.data.model.response.RulesModel;
import selvaren.com.arrangers.data.model.response.UserInfo;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

import retrofit2.Response;

public class UserAccountViewModel extends ViewModel {

    /**
     * Package-private rather than public, so only code in this package, such as the members
     * injector, can assign it; it stays null until injection runs, and then every request method
     * would fail when it calls it.
     */
    @Inject
    ApiService apiService;

    @Inject
    public UpdateGroupChallenges updateGroupChallenges;

    /**
     * Its value is sent as the first argument of getUserInfo and logout.
     */
    @Inject
    public TokenPreference tokenPreference;

    @Inject
    public BalancePreference balancePreference;

    @Inject
    public HasUserNamePreference hasUserNamePreference;

    @Inject
    public IsUserTrainingPreference isUserTrainingPreference;

    @Inject
    public LeagueIdPreference leagueIdPreference;

    @Inject
    public ReferencesPreference referencesPreference;

    @Inject
    public UserPhonePreference userPhonePreference;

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

    /**
     * The field shares its type's name, so inside this class a bare GroupChallengesNotifPreference
     * in an expression refers to this field, not to the type's static members.
     */
    @Inject
    public GroupChallengesNotifPreference GroupChallengesNotifPreference;

    /**
     * Read only by logout, which puts its value into the TokenRequest body.
     */
    @Inject
    public FcmTokenPreference fcmTokenPreference;

    @Inject
    public GroupLinkPreference groupLinkPreference;


    @Inject
    public ShouldUpdateFeed shouldUpdateFeed;


    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    @Inject
    public ShareLinkPreference shareLinkPreference;

    @Inject
    public ShareTextPreference shareTextPreference;

    @Inject
    public RuleConfigPreference ruleConfigPreference;

    @Inject
    public EmailPreference emailPreference;

    @Inject
    public UserImagePreference userImagePreference;


    /**
     * user is filled by getUserInfo and rules by both rule methods; isLoading brackets every
     * request, errorCode is set only on IOException failures, and isSuccessful is set only by
     * logout.
     */
    public MutableLiveData<UserInfo> user = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessful = new MutableLiveData<>();
    public MutableLiveData<RulesModel> rules = new MutableLiveData<>();

    /**
     * Overwritten by every request, so it holds only the latest subscription; disposal of earlier
     * ones depends on compositeDisposable.
     */
    public Disposable disposable;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public UserAccountViewModel() {
    }

    @Override
    protected void onCleared() {
        // Disposing every tracked subscription stops pending callbacks from writing to the
        // LiveData fields after the ViewModel is gone; clear, unlike dispose, leaves the container
        // usable.
        compositeDisposable.clear();
        super.onCleared();
    }

    /**
     * Returns rules right away, before the request finishes; observers get the value later. It
     * calls setValue directly, so it must be called on the main thread.
     */
    public LiveData<RulesModel> getEnRules() {
        isLoading.setValue(true);

        // The request runs on an io thread, and results come back on the main thread because
        // LiveData.setValue throws on any other thread.
        disposable = apiService
                .getEnRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RulesModel>() {
                    @Override
                    public void accept(RulesModel rulesModel) {
                        // isLoading is cleared before the data is published, so an observer of
                        // rules already sees loading finished.
                        isLoading.setValue(false);
                        rules.setValue(rulesModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);

                        // Only IOException failures produce an error code. A message of at most
                        // four characters is parsed as an integer and posted to errorCode, so a
                        // message "401" becomes 401. Other messages and every other Throwable
                        // only clear isLoading.
                        if (throwable instanceof IOException) {

                            if (Utils.isErrorCode(throwable.getMessage())) {
                                errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                            }
                        }
                    }
                });
        // Tracking the subscription is what lets onCleared cancel it.
        compositeDisposable.add(disposable);

        // The same rules instance is returned on every call and by getFaRules too.
        return rules;
    }

    /**
     * Same flow as getEnRules but with the other endpoint; both write into one rules LiveData, so
     * if both are in flight, the one that finishes last wins.
     */
    public LiveData<RulesModel> getFaRules() {
        isLoading.setValue(true);

        disposable = apiService
                .getFaRules()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RulesModel>() {
                    @Override
                    public void accept(RulesModel rulesModel) {
                        isLoading.setValue(false);
                        rules.setValue(rulesModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);

                        // Same error mapping as in getEnRules.
                        if (throwable instanceof IOException) {

                            if (Utils.isErrorCode(throwable.getMessage())) {
                                errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);

        return rules;
    }


    /**
     * The stored token is read when this is called, so a token changed later doesn't affect a
     * request already sent.
     */
    public LiveData<UserInfo> getUserInfo() {
        isLoading.setValue(true);

        disposable = apiService
                .getUserInfo(tokenPreference.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) {
                        isLoading.setValue(false);
                        user.setValue(userInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);

                        if (throwable instanceof IOException) {

                            if (Utils.isErrorCode(throwable.getMessage())) {
                                errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                            }
                        }
                    }
                });
        compositeDisposable.add(disposable);

        return user;
    }


    /**
     * Returns nothing; the caller learns the outcome from isSuccessful or errorCode.
     */
    public void logout() {
        isLoading.setValue(true);
        // The FCM token goes in the request body, and the session token is passed separately as
        // the first argument.
        TokenRequest tokenRequest = new TokenRequest(fcmTokenPreference.get());

        disposable = apiService
                .logout(tokenPreference.get(), tokenRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<Void>>() {
                    @Override
                    public void accept(Response<Void> response) {

                        isLoading.setValue(false);
                        isSuccessful.setValue(true);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);

                        // Same error mapping as in getEnRules.
                        if (throwable instanceof IOException) {

                            if (Utils.isErrorCode(throwable.getMessage())) {
                                errorCode.setValue(Integer.valueOf(throwable.getMessage()));
                            }
                        }
                    }
                });
        // Tracked like the other requests, so a logout still in flight is disposed when the
        // ViewModel is cleared.
        compositeDisposable.add(disposable);

    }
}
