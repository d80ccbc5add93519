/*
 * Wires the views of an ItemGridAdapter.ItemViewHolder from a tile's view tree and releases them
 * again. The constructor looks up each required view by resource id, checks it against its
 * expected widget type and stores it in the matching holder field. unbind nulls the same nine
 * fields. A binding can be cleared once; a second unbind throws because the target is already
 * gone.
 */
package pl.weldevo.newnotepad.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class ItemGridAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set to null by unbind, which is how a repeated unbind is detected.
   */
  private ItemGridAdapter.ItemViewHolder target;

  public ItemGridAdapter$ItemViewHolder_ViewBinding(ItemGridAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup goes through ButterKnife's findRequiredViewAsType, which fails with the quoted
    // field name in its message if the id is absent or the view has another type.
    target.noteText = Utils.findRequiredViewAsType(source, R.id.note_text, "field 'noteText'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.note_background, "field 'background'", ImageView.class);
    target.checklistLines = Utils.findRequiredViewAsType(source, R.id.checklist_lines, "field 'checklistLines'", ImageView.class);
    target.sticker = Utils.findRequiredViewAsType(source, R.id.note_sticker, "field 'sticker'", ImageView.class);
    target.checklistItemsLayout = Utils.findRequiredViewAsType(source, R.id.checklist_items, "field 'checklistItemsLayout'", LinearLayout.class);
    target.importantSmall = Utils.findRequiredViewAsType(source, R.id.importantSmall, "field 'importantSmall'", ImageView.class);
    target.reminderSmall = Utils.findRequiredViewAsType(source, R.id.reminderSmall, "field 'reminderSmall'", ImageView.class);
    target.favoriteSmall = Utils.findRequiredViewAsType(source, R.id.favoriteSmall, "field 'favoriteSmall'", ImageView.class);
    target.deleteCheck = Utils.findRequiredViewAsType(source, R.id.deleteItemImage, "field 'deleteCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemGridAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.noteText = null;
    target.background = null;
    target.checklistLines = null;
    target.sticker = null;
    target.checklistItemsLayout = null;
    target.importantSmall = null;
    target.reminderSmall = null;
    target.favoriteSmall = null;
    target.deleteCheck = null;
  }
}
