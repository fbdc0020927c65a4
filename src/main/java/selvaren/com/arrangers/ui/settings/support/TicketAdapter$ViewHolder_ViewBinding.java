/*
 * Binds a ticket row's view holder to its views. The constructor looks up four child views of the
 * row by id and stores them, typed, in the holder's fields. unbind later nulls those fields so the
 * holder stops referencing the views.
 */
package selvaren.com.arrangers.ui.settings.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class TicketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketAdapter.ViewHolder target;

  @UiThread
  public TicketAdapter$ViewHolder_ViewBinding(TicketAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", MTextView.class);
    target.ticketStatus = Utils.findRequiredViewAsType(source, R.id.ticket_status, "field 'ticketStatus'", MTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_ticket, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketTitle = null;
    target.ticketStatus = null;
    target.tvDate = null;
    target.item = null;
  }
}
