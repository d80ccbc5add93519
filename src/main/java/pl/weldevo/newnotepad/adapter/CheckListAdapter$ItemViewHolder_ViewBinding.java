/*
 * Fills the text, image and line fields of a CheckListAdapter.ItemViewHolder from its row view. It
 * clears those fields again on unbind, which works only once per instance.
 */
package pl.weldevo.newnotepad.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class CheckListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CheckListAdapter.ItemViewHolder target;

  public CheckListAdapter$ItemViewHolder_ViewBinding(CheckListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of a different type. A layout lacking
    // any of the three views fails at construction.
    target.text = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'text'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.check_statement_image, "field 'image'", ImageView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.checklist_line, "field 'line'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckListAdapter.ItemViewHolder target = this.target;
    // Clearing target first makes a repeat unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.image = null;
    target.line = null;
  }
}
