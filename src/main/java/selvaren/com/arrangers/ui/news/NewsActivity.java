/*
 * Hosts the paged news list and its detail screen. onCreate binds views, builds the adapter, gets
 * NewsViewModel and injects its dependencies before any observer is attached or fetchNews is
 * called. LiveData from the view model drives four things: a full-screen loading dialog for page
 * 1, a progress bar for later pages, a toast for error code 504, and the adapter contents.
 * Scrolling down to the last loaded item asks the view model for the next page. Tapping an item
 * puts NewsDetailsFragment into news_container on the back stack.
 */
package selvaren.com.arrangers.ui.news;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.NewsItem;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.utilities.LocaleManager;
import selvaren.com.arrangers.utilities.Utils;

public class NewsActivity extends BaseActivity {

    @BindView(R.id.rv_news)
    RecyclerView rvNews;

    @BindView(R.id.progress_bar)
    ProgressBar progressbar;

    @BindView(R.id.btn_back)
    AppCompatImageView btnBack;

    private MaterialDialog loadingDialog;
    private NewsAdapter adapter;
    private NewsViewModel newsViewModel;


    private void attachLoadingObserver() {
        newsViewModel.isLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                // A null value leaves the dialog as it is.
                if (isLoading == null) return;
                if (isLoading) {
                    loadingDialog.show();
                } else {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    private void attachProgressLoadingObserver() {
        newsViewModel.isProgressLoading.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading == null) return;
                if (isLoading) {
                    progressbar.setVisibility(View.VISIBLE);
                } else {
                    progressbar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void provideNewsAdapter() {
        adapter = new NewsAdapter(this, this);
        rvNews.setHasFixedSize(true);
        rvNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        // Any language other than en turns the back arrow 180 degrees so it points the other way.
        if (!LocaleManager.getLanguage(this).equals("en")) {
            btnBack.setRotation(180);
        }

        // Must exist before attachLoadingObserver, whose callback uses the dialog without a null
        // check.
        loadingDialog = Utils.loadingDialog(this);
        provideNewsAdapter();

        newsViewModel = ViewModelProviders.of(this).get(NewsViewModel.class);
        App app = (App) getApplication();
        // Injection has to come before fetchNews below, because getNews reads the injected
        // apiService and tokenPreference.
        app.getAppComponent().inject(newsViewModel);

        attachLoadingObserver();
        attachProgressLoadingObserver();

        newsViewModel.errorCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer errorCode) {
                if (errorCode != null && errorCode == 504)
                    Utils.showToast(NewsActivity.this, getResources().getString(R.string.no_net));
            }
        });

        // fetchNews starts the page 1 request only the first time the view model is used. After a
        // configuration change, the retained list is delivered again without a new request.
        newsViewModel.fetchNews().observe(this, new Observer<List<NewsItem>>() {
            @Override
            public void onChanged(@Nullable List<NewsItem> newses) {
                // For later pages the view model passes the same list object after appending to
                // it, so the adapter redraws all rows.
                adapter.replaceWith(newses);
            }
        });

        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                // Only downward scrolls count. A page is requested when the last visible row is at
                // or past the last loaded item, no request is in flight, and pages remain.
                // Example: with 10 items loaded and page 1 of 3 shown, last visible position 9
                // gives 9 >= 9, so page 2 is requested.
                if (dy > 0)
                    if (lastPosition >= newsViewModel.newsList.size() - 1 && !newsViewModel.loading && newsViewModel.pageToShow < newsViewModel.totalPages) {
                        // Set before the call so further scroll events don't request the same page
                        // again. The view model clears it on success or failure, and on failure
                        // sets pageToShow back to one less than the requested page.
                        newsViewModel.loading = true;
                        newsViewModel.pageToShow++;
                        newsViewModel.getNews(newsViewModel.pageToShow);
                    }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Dismissed before destruction so the dialog is not left showing on a window that is going
        // away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Only the most recent request is disposed, because each getNews call overwrites
        // disposable. A configuration change keeps the view model, so its request is left to finish.
        if (!isChangingConfigurations() && newsViewModel.disposable != null) {
            newsViewModel.disposable.dispose();
        }
    }


    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
        }
    }

    /**
     * Removes the given fragment and pops the back stack entry that showNewsDetailsFragment added.
     */
    public void popFromStack(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        transaction.remove(fragment);
        transaction.commit();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        fm.popBackStack();
    }

    public void showNewsDetailsFragment(String title, String details, String image) {
        // The detail fragment replaces whatever is in news_container and is added to the back
        // stack under NewsDetailsFragment.TAG, so the system back button also returns to the list.
        NewsDetailsFragment newsDetailsFragment = NewsDetailsFragment.newInstance(NewsActivity.this, title, details, image);
        getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.news_container, newsDetailsFragment, NewsDetailsFragment.TAG)
                .addToBackStack(NewsDetailsFragment.TAG)
                .commit();
    }
}
