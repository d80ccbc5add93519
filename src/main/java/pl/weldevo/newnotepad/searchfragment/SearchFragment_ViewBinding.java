/*
 * Connects SearchFragment's fields and click handler to the views of its inflated layout, and
 * undoes that on unbind. The constructor looks up the edit text, the grid and the search button,
 * and routes button clicks to onViewClicked. unbind clears all three again and may run only once
 * for each binding.
 */
package pl.weldevo.newnotepad.searchfragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View searchButton;

  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the view or the view has another type, and the
    // error names the field.
    target.searchText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'searchText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_holder_search, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imageView3, "method 'onViewClicked'");
    searchButton = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.recyclerView = null;

    // Removes the listener, so the button no longer holds a reference to the fragment.
    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
