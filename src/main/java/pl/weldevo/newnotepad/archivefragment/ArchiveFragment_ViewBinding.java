/*
 * Connects the fragment's recyclerView field to the view with id grid_holder_ar, and clears it
 * again on unbind.
 */
package pl.weldevo.newnotepad.archivefragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pl.weldevo.newnotepad.R;

public class ArchiveFragment_ViewBinding implements Unbinder {
  private ArchiveFragment target;

  public ArchiveFragment_ViewBinding(ArchiveFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a RecyclerView.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.grid_holder_ar, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArchiveFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
