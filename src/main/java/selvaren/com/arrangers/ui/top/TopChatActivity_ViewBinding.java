/*
 * Binds TopChatActivity's views and its two click handlers by view id, the class ButterKnife.bind
 * looks up for this activity. The constructor finds each required view under the source view,
 * casts it, stores it in the activity's fields, and routes clicks on send and back to the
 * activity's onClick. unbind undoes every field and listener and may run only once.
 */
package selvaren.com.arrangers.ui.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class TopChatActivity_ViewBinding implements Unbinder {
    private TopChatActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View sendView;
    private View backView;

    @UiThread
    public TopChatActivity_ViewBinding(TopChatActivity activity) {
        // The decor view is the window's root, so every id in the content layout is found beneath
        // it.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public TopChatActivity_ViewBinding(final TopChatActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws when the layout lacks the id; the quoted text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btSend' and method 'onClick'");
        target.btSend = Utils.castView(view, R.id.btn_send, "field 'btSend'", AppCompatButton.class);
        sendView = view;
        // DebouncingOnClickListener drops clicks that come before it re-enables itself after the
        // first, so rapid repeat taps are not all delivered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", AppCompatEditText.class);

        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopChatActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the activity and its
        // views.
        target.btSend = null;
        target.edtMessage = null;
        target.rvChat = null;
        target.btnBack = null;
        target.progressbar = null;

        sendView.setOnClickListener(null);
        sendView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
