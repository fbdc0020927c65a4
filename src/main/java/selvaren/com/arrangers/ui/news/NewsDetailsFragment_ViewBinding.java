/*
 * Links NewsDetailsFragment's text views, image and back button to the inflated fragment layout.
 * Back-button clicks go through a debouncing listener to NewsDetailsFragment.onClick. Each
 * required id must be present with the expected type, or the lookup fails and names the field.
 * unbind clears all four fields and the listener, and may be called only once.
 */
package selvaren.com.arrangers.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NewsDetailsFragment_ViewBinding implements Unbinder {
  private NewsDetailsFragment target;

  private View btnBackView;

  @UiThread
  public NewsDetailsFragment_ViewBinding(final NewsDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_news_details, "field 'tv_details'", MTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_title'", MTextView.class);
    target.imgNews = Utils.findRequiredViewAsType(source, R.id.img_news, "field 'imgNews'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    // Stored separately because unbind sets target.btnBack to null before it removes the click
    // listener.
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
    NewsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_details = null;
    target.tv_title = null;
    target.imgNews = null;
    target.btnBack = null;

    // Removing the listener drops its reference to the fragment, which the listener holds through
    // target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
