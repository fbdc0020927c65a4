/*
 * Looks up AdvertisementActivity's video view and progress bar in a view tree, assigns them to the
 * activity's fields, and clears them on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the content view is set. A missing or wrongly typed view makes
 * findRequiredViewAsType throw with the quoted field name.
 */
package selvaren.com.arrangers.ui.raybon.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

/**
 * Binds the video view and the progress bar of AdvertisementActivity. With no listeners, unbind
 * only clears the fields, and it throws if called twice.
 */
public class AdvertisementActivity_ViewBinding implements Unbinder {
    private AdvertisementActivity target;

    @UiThread
    public AdvertisementActivity_ViewBinding(AdvertisementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertisementActivity_ViewBinding(AdvertisementActivity target, View source) {
        this.target = target;

        // Both fields must be visible from this package for these direct writes to work.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target is what marks the binding as spent, and the views are then cleared
        // through the local copy.
        AdvertisementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoView = null;
        target.progressBar = null;
    }
}
