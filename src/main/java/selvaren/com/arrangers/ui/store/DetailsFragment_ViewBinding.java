/*
 * Wires a DetailsFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on the back button, the tv_raybon text
 * and the buy button to the fragment's single onClick(View). unbind() reverses this: it nulls the
 * fragment's view fields and detaches the three click listeners, and it may run only once per
 * binding.
 */
package selvaren.com.arrangers.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class DetailsFragment_ViewBinding implements Unbinder {
  private DetailsFragment target;

  /**
   * Kept only so unbind() can detach the back button's listener; the same holds for the two views
   * below.
   */
  private View backClickView;

  private View raybonClickView;

  private View buyClickView;

  @UiThread
  public DetailsFragment_ViewBinding(final DetailsFragment detailsFragment, View view) {
    target = detailsFragment;

    // Each lookup throws if the id is absent from the layout or the view has another type; the
    // quoted text names the field in that error.
    detailsFragment.tv_details = Utils.findRequiredViewAsType(view, R.id.tv_details, "field 'tv_details'", MTextView.class);
    detailsFragment.item_name = Utils.findRequiredViewAsType(view, R.id.item_name, "field 'item_name'", MTextView.class);
    detailsFragment.img_store_item = Utils.findRequiredViewAsType(view, R.id.img_store_item, "field 'img_store_item'", AppCompatImageView.class);
    View view2 = Utils.findRequiredView(view, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    detailsFragment.btnBack = Utils.castView(view2, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    backClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        detailsFragment.onClick(clickedView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.tv_raybon, "field 'tv_raybon' and method 'onClick'");
    detailsFragment.tv_raybon = Utils.castView(view3, R.id.tv_raybon, "field 'tv_raybon'", MTextView.class);
    raybonClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        detailsFragment.onClick(clickedView);
      }
    });
    detailsFragment.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", MTextView.class);
    detailsFragment.itemPrice = Utils.findRequiredViewAsType(view, R.id.raybon_value, "field 'itemPrice'", MTextView.class);
    // The buy button has no fragment field, so it is fetched only to attach the click handler.
    View view4 = Utils.findRequiredView(view, R.id.btn_buy, "method 'onClick'");
    buyClickView = view4;
    // All three listeners pass on the clicked view itself, so onClick must tell them apart by id.
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        detailsFragment.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsFragment target = this.target;
    // A second unbind() finds target already null and throws instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_details = null;
    target.item_name = null;
    target.img_store_item = null;
    target.btnBack = null;
    target.tv_raybon = null;
    target.tv = null;
    target.itemPrice = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    raybonClickView.setOnClickListener(null);
    raybonClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
