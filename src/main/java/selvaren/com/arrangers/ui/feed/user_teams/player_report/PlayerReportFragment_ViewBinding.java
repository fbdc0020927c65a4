/*
 * Binds PlayerReportFragment's back button, photo, name, score, grid and balance views from the
 * inflated view, and fails if an id is missing or the view has another type. Clicks on the back
 * button, the balance text and the report button all go to the fragment's single onClick, which
 * tells them apart by id. The three clickable views are kept in fields so that unbind can remove
 * their listeners after it clears the fragment's view fields.
 */
package selvaren.com.arrangers.ui.feed.user_teams.player_report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class PlayerReportFragment_ViewBinding implements Unbinder {
  private PlayerReportFragment target;

  private View btnBackView;

  private View tvRaybonView;

  private View btnReportView;

  @UiThread
  public PlayerReportFragment_ViewBinding(final PlayerReportFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", AppCompatImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views take no clicks, so they are only looked up and cast.
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", CircleImageView.class);
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", MTextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_text, "field 'score'", MTextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_infos, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_raybon, "field 'tvRaybon' and method 'onClick'");
    target.tvRaybon = Utils.castView(view, R.id.tv_raybon, "field 'tvRaybon'", MTextView.class);
    tvRaybonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The report button has no field in the fragment, so it is only looked up and kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClick'");
    btnReportView = view;
    // The click is forwarded with the view itself, which onClick matches against R.id.btn_report.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerReportFragment target = this.target;
    // Unbinding a second time throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the fragment holds no views from the destroyed layout.
    target.btnBack = null;
    target.imgPlayer = null;
    target.playerName = null;
    target.score = null;
    target.gridView = null;
    target.tvRaybon = null;

    // Removing the three listeners stops the views from referring back to the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRaybonView.setOnClickListener(null);
    tvRaybonView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
