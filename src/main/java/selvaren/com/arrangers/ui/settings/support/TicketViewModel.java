/*
 * Holds the support screen's ticket state and runs its network calls. addTicket, getCategories and
 * getTickets each send a request with the stored token on an IO thread, then deliver results and
 * loading flags through LiveData on the main thread. fetchTickets creates the ticket list LiveData
 * once and starts page 1; later pages come through getTickets, which appends to ticketsList. Every
 * subscription joins one CompositeDisposable that onCleared clears, so pending replies are dropped
 * once the view model is cleared. Failed requests reach observers only through errorCode.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.request.AddTicketReq;
import selvaren.com.arrangers.data.model.response.CategouryItem;
import selvaren.com.arrangers.data.model.response.TicketItem;
import selvaren.com.arrangers.data.model.response.TicketsResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class TicketViewModel extends ViewModel {

    /**
     * Holds only the most recent subscription; disposables keeps all of them for cleanup.
     */
    public Disposable disposable;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both injected fields must be set before any request method runs, since each call reads the
     * token and the service.
     */
    @Inject
    TokenPreference tokenPreference;

    @Inject
    ApiService apiService;

    /**
     * Stays null until fetchTickets runs, and getTickets writes to it on success, so fetchTickets
     * has to be called first.
     */
    public MutableLiveData<List<TicketItem>> mTicketsList;
    public MutableLiveData<List<CategouryItem>> mCategoryList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<TicketItem> mTicket = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();


    public LiveData<TicketItem> addTicket(String title, String description, int categoryId) {
        isLoading.setValue(true);
        AddTicketReq req = new AddTicketReq(title, description, categoryId);
        disposable = apiService.addTicket(tokenPreference.get(), req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TicketItem>() {
                    @Override
                    public void accept(TicketItem ticketResp) {
                        isLoading.setValue(false);
                        mTicket.setValue(ticketResp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        // Only an IOException whose message Utils.isErrorCode accepts is parsed
                        // into errorCode; any other failure just clears the loading flag.
                        if (e instanceof IOException) {
                            IOException error = (IOException) e;
                            if (Utils.isErrorCode(error.getMessage())) {
                                errorCode.setValue(Integer.valueOf(error.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        // Returns the same mTicket instance on every call, so observers added earlier also receive
        // later results.
        return mTicket;

    }

    public LiveData<List<TicketItem>> fetchTickets() {
        // The first call creates the LiveData and loads page 1; repeat calls return the same
        // LiveData without another request.
        if (mTicketsList == null) {
            mTicketsList = new MutableLiveData<>();
            getTickets(1);
        }
        return mTicketsList;
    }

    public LiveData<List<CategouryItem>> getCategories() {
        isLoading.setValue(true);
        disposable = apiService.getCategories(tokenPreference.get()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CategouryItem>>() {
                    @Override
                    public void accept(List<CategouryItem> categories) {
                        isLoading.setValue(false);
                        mCategoryList.setValue(categories);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        if (e instanceof IOException) {
                            IOException error = (IOException) e;
                            if (Utils.isErrorCode(error.getMessage())) {
                                errorCode.setValue(Integer.valueOf(error.getMessage()));
                            }
                        }
                    }
                });
        disposables.add(disposable);

        return mCategoryList;

    }

    /**
     * Paging state: pageToShow is the last page loaded and totalPages comes from the latest reply.
     * loading is reset to false on every reply or error but never set true in this class.
     */
    public int pageToShow = 1;
    public int totalPages;
    public List<TicketItem> ticketsList = new ArrayList<>();
    public boolean loading = false;

    public void getTickets(final int page) {
        // Page 1 drives isLoading and later pages drive isProgressLoading, so the view can show
        // different indicators; both are cleared on either outcome.
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        disposable = apiService.getTickets(tokenPreference.get(), page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TicketsResponse>() {
                    @Override
                    public void accept(TicketsResponse response) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        totalPages = response.getPagination().getTotalPages();
                        pageToShow = page;
                        // Page 1 replaces ticketsList with the reply's list and later pages append
                        // to it. Example: pages 1 and 2 with 10 items each leave 20 items, and
                        // reloading page 1 drops back to 10.
                        if (pageToShow == 1) {
                            ticketsList = response.getData();
                        } else {
                            ticketsList.addAll(response.getData());
                        }
                        // The same list object is posted each time, so observers get the whole
                        // accumulated list, not just the new page.
                        mTicketsList.setValue(ticketsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // On failure pageToShow falls back by one, so a failed page 3 leaves it at
                        // 2, the last page that loaded when pages are requested in order.
                        pageToShow = page - 1;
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
        disposables.clear();
        super.onCleared();
    }
}
