/*
 * Connects TicketRoomFragment's annotated fields and click handler to the views of an inflated
 * layout, and undoes this on unbind. The constructor looks up each id in the source view, casts it
 * to the field's type, and fails if the view is missing or of the wrong type. It also routes both
 * buttons to the fragment's onClick. unbind clears the fields and listeners and may only run once
 * per binding.
 */
package selvaren.com.arrangers.ui.settings.support.room;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class TicketRoomFragment_ViewBinding implements Unbinder {
    private TicketRoomFragment target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View btSendView;
    private View btnBackView;

    @UiThread
    public TicketRoomFragment_ViewBinding(final TicketRoomFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btSend' and method 'onClick'");
        target.btSend = Utils.castView(view, R.id.btn_send, "field 'btSend'", AppCompatButton.class);
        btSendView = view;
        // The debouncing listener filters out a click that arrives while another click is still
        // being handled, so one tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", AppCompatEditText.class);
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
        btnBackView = view;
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
        TicketRoomFragment target = this.target;
        // Because target is set to null just below, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSend = null;
        target.edtMessage = null;
        target.rvTickets = null;
        target.btnBack = null;

        // Removing the listeners stops the views from calling back into the fragment after
        // unbinding.
        btSendView.setOnClickListener(null);
        btSendView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
