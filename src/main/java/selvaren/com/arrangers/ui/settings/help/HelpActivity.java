/*
 * Shows the help page in a WebView with JavaScript enabled. If the app language is "en" it loads
 * BASE_URL + HELP + "/en", and for any other language it loads the "/fa" variant.
 */
package selvaren.com.arrangers.ui.settings.help;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.network.ApiConstants;
import selvaren.com.arrangers.ui.BaseActivity;
import selvaren.com.arrangers.utilities.LocaleManager;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        if (LocaleManager.getLanguage(this).equals("en"))
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.HELP + "/en");
        else
            webView.loadUrl(ApiConstants.BASE_URL + ApiConstants.HELP + "/fa");
    }
}
