/*
 * Loads notifications page by page from the API and publishes the growing list through LiveData.
 * fetchNotifications starts page 1 only once, and later pages come from getNotifications after the
 * caller has raised loading and pageToShow. Each response runs on the main thread, clears the
 * loading flags, records totalPages, and then either replaces or extends notificationsList before
 * posting it. On failure the page counter steps back by one, and a message that Utils.isErrorCode
 * accepts goes to errorCode.
 */
package selvaren.com.arrangers.ui.notification;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.ShouldUpdateAdditionalFeed;
import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.AllNotificationResponse;
import selvaren.com.arrangers.data.model.response.Notification;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

/**
 * Holds the paged notification list across configuration changes, the same way NewsViewModel does
 * for news. The activity reads and writes the paging fields directly.
 */
public class NotifViewModel extends ViewModel {

    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;
    @Inject
    public ShouldUpdateAdditionalFeed shouldUpdateAdditionalFeed;

    /**
     * Null until fetchNotifications runs; the success callback posts to it, so getNotifications
     * must not be called before fetchNotifications.
     */
    public MutableLiveData<List<Notification>> mNotificationsList;

    /**
     * This same list object is handed to the adapter, so appending to it changes the adapter's
     * data.
     */
    public List<Notification> notificationsList = new ArrayList<>();
    /**
     * The last page asked for; it is set to the page number on success or to page - 1 on failure.
     */
    public int pageToShow = 1;
    /**
     * Zero until the first response arrives, so the activity's pageToShow < totalPages check fails
     * and no further page is requested before then.
     */
    public int totalPages;

    /**
     * Set to true by the activity before it requests a page and cleared in both callbacks, so one
     * scroll burst starts only one request.
     */
    public boolean loading = false;

    /**
     * Drives the blocking dialog for page 1, while isProgressLoading drives the bottom progress
     * bar for later pages.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public Disposable disposable;

    /**
     * Only the first call creates the LiveData and loads page 1. Later calls return the existing
     * data.
     */
    public LiveData<List<Notification>> fetchNotifications() {
        if (mNotificationsList == null) {
            mNotificationsList = new MutableLiveData<>();
            getNotifications(1);
        }
        return mNotificationsList;
    }

    /**
     * Page 1 replaces the list and shows the full-screen loader; later pages append and show the
     * progress bar.
     */
    public void getNotifications(final int page) {
        // Any page of 1 or lower counts as a first load.
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        disposable = apiService.getNotifications(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllNotificationResponse>() {
                    @Override
                    public void accept(AllNotificationResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // For example, with totalPages 3, reaching the end of page 2 loads page 3,
                        // and then no more pages are asked for because 3 < 3 fails.
                        totalPages = response.getPagination().getTotalPages();
                        pageToShow = page;
                        if (pageToShow == 1) {
                            // Page 1 swaps in the response list itself and drops every earlier
                            // page; later pages call addAll on it, so this list must accept
                            // additions.
                            notificationsList = response.getData();
                        } else {
                            notificationsList.addAll(response.getData());
                        }
                        mNotificationsList.setValue(notificationsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // For example, a failed page 3 sets pageToShow to 2, so the next
                        // qualifying scroll increments it back to 3 and asks for page 3 again.
                        pageToShow = page - 1;
                        if (throwable instanceof IOException){
                            IOException exception = ((IOException) throwable);
                            String message = exception.getMessage();
                            if (Utils.isErrorCode(message)){
                                errorCode.setValue(Integer.valueOf(message));
                            }
                        }
                    }
                });
    }
}
