/*
 * Fills the selection border, image, tick and container fields of a
 * HorizontalListAdapter.ItemViewHolder from its row view. On unbind it nulls them again, and a
 * second unbind throws.
 */
package pl.weldevo.newnotepad.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class HorizontalListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HorizontalListAdapter.ItemViewHolder target;

  public HorizontalListAdapter$ItemViewHolder_ViewBinding(HorizontalListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has another view type. rl must be a
    // RelativeLayout, because the adapter reads its layout params.
    target.selectBorder = Utils.findRequiredViewAsType(source, R.id.selection_border, "field 'selectBorder'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.selectTick = Utils.findRequiredViewAsType(source, R.id.selection_tick, "field 'selectTick'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.horizontal_grid_view_item_rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalListAdapter.ItemViewHolder target = this.target;
    // target serves as the bound marker. Nulling it before the fields makes any repeat call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBorder = null;
    target.image = null;
    target.selectTick = null;
    target.rl = null;
  }
}
