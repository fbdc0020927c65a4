/*
 * Fills a news row holder's five view fields from the row view and clears them on unbind. Each
 * lookup fails with the quoted field name if its id is missing or has the wrong type. Any row
 * layout used with this holder must therefore contain message_title, message_abstraction, tv_date,
 * item_message and unread_message.
 */
package selvaren.com.arrangers.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  @UiThread
  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'newsTitle'", MTextView.class);
    target.newsAbstraction = Utils.findRequiredViewAsType(source, R.id.message_abstraction, "field 'newsAbstraction'", MTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", MTextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'item'", RelativeLayout.class);
    target.unreadMessage = Utils.findRequiredViewAsType(source, R.id.unread_message, "field 'unreadMessage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTitle = null;
    target.newsAbstraction = null;
    target.tvDate = null;
    target.item = null;
    target.unreadMessage = null;
  }
}
