/*
 * Connects AddTicketFragment's annotated fields to the views of its layout. Clicks on the back
 * button, the subject drop-down and the send button are routed to the fragment's onClick. The
 * constructor looks up and casts each view by id. unbind later clears both the fields and the
 * click listeners, so the views no longer refer to the fragment.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class AddTicketFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind has run, which is how a second unbind is detected.
     */
    private AddTicketFragment target;

    /**
     * Kept, like the two view fields below, so unbind can remove the click listener it set.
     */
    private View btnBackView;

    private View dropDownSubjectView;

    private View btnSendTicketView;

    @UiThread
    public AddTicketFragment_ViewBinding(final AddTicketFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", AppCompatEditText.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        btnBackView = view;
        // The debouncing listener ignores a click that comes too soon after one it has just
        // forwarded, then passes the rest to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.drop_down_subject, "field 'drop_down_subject' and method 'onClick'");
        target.drop_down_subject = Utils.castView(view, R.id.drop_down_subject, "field 'drop_down_subject'", RelativeLayout.class);
        dropDownSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.selectedSubject = Utils.findRequiredViewAsType(source, R.id.selected_subject, "field 'selectedSubject'", MTextView.class);
        target.viewsubject = Utils.findRequiredViewAsType(source, R.id.view_subject, "field 'viewsubject'", LinearLayout.class);
        target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rv_subjects, "field 'rvSubjects'", RecyclerView.class);
        // Only a listener is bound here, since the fragment declares no field for the send button.
        view = Utils.findRequiredView(source, R.id.btn_send_ticket, "method 'onClick'");
        btnSendTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTicketFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtMessage = null;
        target.edtTitle = null;
        target.btnBack = null;
        target.drop_down_subject = null;
        target.selectedSubject = null;
        target.viewsubject = null;
        target.rvSubjects = null;

        // Removing the listeners breaks the link from each view back to the fragment held by the
        // anonymous listener classes.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        dropDownSubjectView.setOnClickListener(null);
        dropDownSubjectView = null;
        btnSendTicketView.setOnClickListener(null);
        btnSendTicketView = null;
    }
}
