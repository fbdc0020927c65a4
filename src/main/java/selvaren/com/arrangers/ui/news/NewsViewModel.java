/*
 * Loads news pages for NewsActivity and keeps the results and paging state across configuration
 * changes. fetchNews creates the list LiveData and requests page 1 only once. Later pages are
 * requested by the activity calling getNews after it sets loading and increments pageToShow. Each
 * request sets isLoading for page 1 or isProgressLoading for later pages, runs on the io scheduler
 * and delivers on the main thread. Success replaces or extends newsList. Failure rolls pageToShow
 * back and may publish a numeric error code.
 */
package selvaren.com.arrangers.ui.news;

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

import selvaren.com.arrangers.data.local.user.TokenPreference;
import selvaren.com.arrangers.data.model.response.NewsItem;
import selvaren.com.arrangers.data.model.response.NewsResponse;
import selvaren.com.arrangers.data.network.ApiService;
import selvaren.com.arrangers.utilities.Utils;

public class NewsViewModel extends ViewModel {


    @Inject
    ApiService apiService;
    @Inject
    TokenPreference tokenPreference;

    public MutableLiveData<List<NewsItem>> mNewsList;

    public List<NewsItem> newsList = new ArrayList<>();
    public int pageToShow = 1;
    /**
     * Taken from each successful response, and 0 until the first one arrives.
     */
    public int totalPages;

    /**
     * Set by NewsActivity before it requests a page and cleared here when the request ends, which
     * blocks duplicate page requests.
     */
    public boolean loading = false;

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isProgressLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> errorCode = new MutableLiveData<>();
    public Disposable disposable;

    public LiveData<List<NewsItem>> fetchNews() {

        if (mNewsList == null) {
            mNewsList = new MutableLiveData<>();
            getNews(1);
        }

        return mNewsList;
    }

    public void getNews(int page) {

        // Any page above 1 shows the progress bar instead of the full-screen dialog; both are
        // turned off when the request ends.
        if (page > 1) {
            isProgressLoading.setValue(true);
        } else {
            isLoading.setValue(true);
        }

        disposable = apiService.getNews(tokenPreference.get(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NewsResponse>() {
                    @Override
                    public void accept(NewsResponse newsResponse) {

                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);

                        loading = false;

                        totalPages = newsResponse.getPagination().getTotalPages();

                        pageToShow = page;
                        // Page 1 replaces newsList with the response's list object, and later
                        // pages append to it. Example: 10 items on page 1 plus 10 on page 2 give
                        // 20 in the same object, which is passed to setValue again.
                        if (pageToShow == 1) {
                            newsList = newsResponse.getData();
                        } else {
                            newsList.addAll(newsResponse.getData());
                        }

                        mNewsList.setValue(newsList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isLoading.setValue(false);
                        isProgressLoading.setValue(false);
                        loading = false;
                        // Example: a failed request for page 3 sets pageToShow to 2, so the next
                        // qualifying scroll asks for page 3 again.
                        pageToShow = page - 1;
                        if (throwable instanceof IOException) {
                            IOException exception = (IOException) throwable;
                            // Only IOExceptions whose message Utils.isErrorCode accepts are parsed
                            // into an integer and published; NewsActivity shows a toast for 504.
                            if (Utils.isErrorCode(exception.getMessage()))
                                errorCode.setValue(Integer.valueOf(exception.getMessage()));
                        }
                    }
                });
    }
}
