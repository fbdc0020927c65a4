/*
 * Runs the group screen's three server calls: loading details, inviting friends and joining with a
 * team. Each runs on an IO thread and delivers its result on the main thread. All three share
 * isLoading, which is set true before a request and false on success or failure. They also share
 * errorCode, which receives the numeric message of an IOException when Utils.isErrorCode accepts
 * it; any other failure only clears the loading flag. Every subscription is stored in disposable,
 * replacing the previous one, and is also added to disposables, which onCleared disposes.
 */
package selvaren.com.arrangers.ui.challenges.group_challenges.group_details;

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

import retrofit2.Response;
import selvaren.com.arrangers.data.local.user.BalancePreference;
import selvaren.com.arrangers.data.local.user.GroupLinkPreference;
import selvaren.com.arrangers.data.local.user.GroupTextPreference;
import selvaren.com.arrangers.data.local.user.LeagueIdPreference;
import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.JoinRequest;
import selvaren.com.arrangers.data.model.response.GroupChallengeDetails;
import selvaren.com.arrangers.data.model.response.InviteFriendsReq;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Backs GroupDetailsFragment and PastGroupDetailsFragment: one group's details, inviting friends
 * and joining with a team.
 */
public class GroupDetailsViewModel extends ViewModel {

    /**
     * Filled by GroupDetailsViewModel_MembersInjector, so every injected field is null until
     * injection has run, and no method may be called before then.
     */
    @Inject
    ApiService apiService;
    /**
     * get() is called when each request is built, so every request sends the token stored at that
     * moment.
     */
    @Inject
    TokenPreference tokenPreference;
    /**
     * The invite link is inviteLinkPrefix + group identifier + inviteLinkSuffix. Dagger fills these
     * through injectGroupLinkPreference and injectGroupTextPreference.
     */
    @Inject
    public GroupLinkPreference inviteLinkPrefix;
    @Inject
    public GroupTextPreference inviteLinkSuffix;
    @Inject
    public LeagueIdPreference leagueIdPreference;
    @Inject
    public BalancePreference balancePreference;
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    /**
     * Created on the first getGroupDetails call and reused afterwards, so observers of an earlier
     * call keep receiving later loads.
     */
    public MutableLiveData<GroupChallengeDetails> mGroupDetails;
    /**
     * Shared by all three calls: set true when a request starts, then false when it succeeds or
     * fails.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * Set true when an invite call succeeds; nothing here resets it to false, so a new observer
     * receives true again.
     */
    public MutableLiveData<Boolean> isSuccessful1 = new MutableLiveData<>();
    /**
     * Receives a server error code parsed from an IOException message; for example, a message of
     * 404 becomes the Integer 404.
     */
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    /**
     * Holds only the latest subscription; disposables holds them all for onCleared.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Every call loads the details again, but all calls return the same LiveData, so a call whose
     * result is not observed still refreshes the existing observer.
     */
    public LiveData<GroupChallengeDetails> getGroupDetails(int id) {
        if (mGroupDetails == null) {
            mGroupDetails = new MutableLiveData<>();
        }
        // Set before subscribing, because the result arrives later on the main thread.
        isLoading.setValue(true);
        // subscribeOn moves the request to an IO thread; observeOn returns results to the main
        // thread, which setValue requires.
        disposable = apiService.getGroupDetails(tokenPreference.get(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<GroupChallengeDetails>() {
                            @Override
                            public void accept(GroupChallengeDetails groupChallengeDetails) {
                                isLoading.setValue(false);
                                mGroupDetails.setValue(groupChallengeDetails);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                // Integer.valueOf throws on text that is not a number, so the
                                // parse runs only after isErrorCode has accepted the message.
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        // Tracked so that onCleared can dispose the request if the ViewModel ends before the
        // response arrives.
        disposables.add(disposable);
        // Returned at once; the value arrives later, on the main thread.
        return mGroupDetails;
    }

    /**
     * referenceCodes are invites by reference code, friendIds invites by friend id. Success is
     * posted to isSuccessful1.
     */
    public void inviteFriendsToGroup(int id, List<String> referenceCodes, List<Integer> friendIds) {
        isLoading.setValue(true);
        // Both invite lists travel in a single InviteFriendsReq body, so one request covers
        // reference codes and friend ids together.
        disposable = apiService.inviteFriendsToGroup(tokenPreference.get(), id,
                new InviteFriendsReq(referenceCodes, friendIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Response<Void>>() {
                            @Override
                            public void accept(Response<Void> response) {
                                isLoading.setValue(false);
                                // The Response is not inspected, so anything that reaches this
                                // consumer is reported as success.
                                isSuccessful1.setValue(true);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                isLoading.setValue(false);
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Joins the group with the given team. The returned LiveData receives the user's new balance.
     * Each call returns a new LiveData, so an observer only sees the result of its own join.
     */
    public LiveData<String> joinGroup(int groupId, int teamId) {
        // Local to this call and captured by the success consumer below.
        final MutableLiveData<String> balance = new MutableLiveData<>();
        isLoading.setValue(true);
        // Only the team id goes into the request body; the group id is passed as a separate
        // argument.
        disposable = apiService.sendJoinRequest(tokenPreference.get(), groupId, new JoinRequest(teamId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String newBalance) {
                                isLoading.setValue(false);
                                // The new balance arrives as a string and is passed on unchanged.
                                balance.setValue(newBalance);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure, balance never receives a value; any error code goes
                                // to the shared errorCode instead.
                                isLoading.setValue(false);
                                if (throwable instanceof IOException){
                                    IOException exception = ((IOException) throwable);
                                    if (Utils.isErrorCode(exception.getMessage())){
                                        errorCode.setValue(Integer.valueOf(exception.getMessage()));
                                    }
                                }
                            }
                        }
                );
        disposables.add(disposable);
        return balance;
    }

    @Override
    protected void onCleared() {
        // Disposing stops pending requests from calling setValue after the ViewModel has been
        // cleared.
        disposables.dispose();
        super.onCleared();
    }
}
