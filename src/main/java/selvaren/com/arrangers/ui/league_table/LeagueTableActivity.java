/*
 * Shows the league table web page for the league stored in the feed view model's
 * leagueIdPreference, with JavaScript enabled, in a WebView, picking the language segment of the
 * URL from the app locale.
 */
package selvaren.com.arrangers.ui.league_table;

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

public class LeagueTableActivity extends BaseActivity {

    private FeedViewModel feedViewModel;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The view model is used only to read leagueIdPreference, and it is injected before that
        // read.
        feedViewModel = ViewModelProviders.of(this).get(FeedViewModel.class);
        ((App) getApplication()).getAppComponent().inject(feedViewModel);
        webView.getSettings().setJavaScriptEnabled(true);
        // With language "en" the URL is BASE_URL + LEAGUE_TABLE + "/en/" + league id; every other
        // language gets "/fa/" in that place.
        if (LocaleManager.getLanguage(this).equals("en"))
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.LEAGUE_TABLE + "/en/" + feedViewModel.leagueIdPreference.get());
        else
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.LEAGUE_TABLE + "/fa/" + feedViewModel.leagueIdPreference.get());
    }
}
