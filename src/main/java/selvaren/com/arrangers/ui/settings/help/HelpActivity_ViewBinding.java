/*
 * Finds HelpActivity's web view under the given root, stores it in the activity's webView field,
 * and drops that reference on unbind. The one-argument form searches the window's decor view, so
 * the content view must already be set. A view that is missing or is not a WebView fails with the
 * quoted field name.
 */
package selvaren.com.arrangers.ui.settings.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

/**
 * Binds the web view of HelpActivity. With no listeners, unbind only clears the field, and it throws if
 * called twice.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target doubles as the bound flag: once it is null, the binding is spent.
        HelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
