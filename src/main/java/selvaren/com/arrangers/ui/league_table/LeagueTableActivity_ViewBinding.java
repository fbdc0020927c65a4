/*
 * Finds the WebView of a LeagueTableActivity by id and stores it in the activity's webView field,
 * keeping the activity so that unbind can later null that field.
 */
package selvaren.com.arrangers.ui.league_table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

/**
 * Binds the web view of LeagueTableActivity. With no listeners, unbind only clears the field, and it throws if
 * called twice.
 */
public class LeagueTableActivity_ViewBinding implements Unbinder {
    private LeagueTableActivity target;

    @UiThread
    public LeagueTableActivity_ViewBinding(LeagueTableActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeagueTableActivity_ViewBinding(LeagueTableActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if the view is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeagueTableActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
