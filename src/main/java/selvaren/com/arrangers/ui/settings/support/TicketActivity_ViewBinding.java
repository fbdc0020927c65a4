/*
 * Binds TicketActivity's ticket list, send button and back button from its layout and forwards
 * clicks on both buttons to the activity's onClick. unbind clears the fields and the listeners
 * again.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;

public class TicketActivity_ViewBinding implements Unbinder {
    private TicketActivity target;

    private View btnSendTicketView;

    private View btnBackView;

    @UiThread
    public TicketActivity_ViewBinding(TicketActivity target) {
        // With no explicit root, views are searched from the window's decor view, which holds the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketActivity_ViewBinding(final TicketActivity target, View source) {
        this.target = target;

        View view;
        // Throws if rv_tickets is missing or is not a RecyclerView, naming the field in the
        // message.
        target.rvTickets = Utils.findRequiredViewAsType(source, R.id.rv_tickets, "field 'rvTickets'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_ticket, "field 'btnSendTicket' and method 'onClick'");
        target.btnSendTicket = Utils.castView(view, R.id.btn_send_ticket, "field 'btnSendTicket'", AppCompatButton.class);
        btnSendTicketView = view;
        // The debouncing listener ignores a click that comes too soon after one it has just
        // forwarded, so a quick double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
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
        TicketActivity target = this.target;
        // Unbinding twice throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTickets = null;
        target.btnSendTicket = null;
        target.btnBack = null;

        // Listeners are cleared so the button views no longer hold the activity through the
        // anonymous listener classes.
        btnSendTicketView.setOnClickListener(null);
        btnSendTicketView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
