/*
 * Shows the rewards page for the user's league in a WebView with JavaScript enabled, using
 * FeedViewModel only to read the stored league id. The URL is BASE_URL + REWARDS + league id +
 * "/en" for English and "/fa" for any other language. For example, a league id of 7 in English
 * ends in REWARDS + "7/en".
 */
package selvaren.com.arrangers.ui.settings.rewards;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvaren.com.arrangers.App;
import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.ui.feed.FeedViewModel;
import selvaren.com.arrangers.utilities.LocaleManager;

public class RewardsActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;

    private FeedViewModel feedViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        // The view model is injected here, before the URL below reads its leagueIdPreference.
        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        ((App) getApplication()).getAppComponent().inject(feedViewModel);

        webView.getSettings().setJavaScriptEnabled(true);
        if (LocaleManager.getLanguage(this).equals("en"))
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.REWARDS + feedViewModel.leagueIdPreference.get() + "/en");
        else
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.REWARDS + feedViewModel.leagueIdPreference.get() + "/fa");
    }
}
