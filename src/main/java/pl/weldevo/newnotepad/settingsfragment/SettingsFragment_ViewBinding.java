/*
 * Wires SettingsFragment to its layout: eleven fields get their views, and ten clickable views
 * send clicks to onViewClicked with the clicked view, where a switch on its id picks the action.
 * Each clickable view is kept in its own field so that unbind can remove its listener later.
 * unbind nulls every field and listener, and may run only once; a second call throws.
 */
package pl.weldevo.newnotepad.settingsfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsFragment target;

  private View defaultMakeView;

  private View dateMakeView;

  private View dateEditView;

  private View reminderView;

  private View importantView;

  private View favoriteView;

  private View colorView;

  private View exportToCardView;

  private View exportToMailView;

  private View importDatabaseView;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the view or the view has another type, and the
    // error names the field.
    target.stickersRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickersRecyclerView, "field 'stickersRecyclerView'", RecyclerView.class);
    target.backgroundRecyclerView = Utils.findRequiredViewAsType(source, R.id.backgroundRecyclerView, "field 'backgroundRecyclerView'", RecyclerView.class);
    // Bound here, though the fragment's sort list code finds this view through the activity
    // instead.
    target.stickersSortRecyclerView = Utils.findRequiredViewAsType(source, R.id.stickersSortRecyclerView, "field 'stickersSortRecyclerView'", RecyclerView.class);
    target.dateSortCheckBox = Utils.findRequiredViewAsType(source, R.id.dateSortCheckBox, "field 'dateSortCheckBox'", ImageView.class);
    target.dateEditSortCheckBox = Utils.findRequiredViewAsType(source, R.id.dateEditSortCheckBox, "field 'dateEditSortCheckBox'", ImageView.class);
    target.reminderCheckBox = Utils.findRequiredViewAsType(source, R.id.reminderCheckBox, "field 'reminderCheckBox'", ImageView.class);
    target.importantCheckBox = Utils.findRequiredViewAsType(source, R.id.importantCheckBox, "field 'importantCheckBox'", ImageView.class);
    target.favoriteCheckBox = Utils.findRequiredViewAsType(source, R.id.favoriteCheckBox, "field 'favoriteCheckBox'", ImageView.class);
    target.colorCheckBox = Utils.findRequiredViewAsType(source, R.id.colorCheckBox, "field 'colorCheckBox'", ImageView.class);
    // The field defaultCheckBox is bound to the view with id defaultSortCheckBox, so the two names
    // differ.
    target.defaultCheckBox = Utils.findRequiredViewAsType(source, R.id.defaultSortCheckBox, "field 'defaultCheckBox'", ImageView.class);
    target.resetAdsButton = Utils.findRequiredViewAsType(source, R.id.resetAdsButton, "field 'resetAdsButton'", TextView.class);
    // In the fragment's switch, defaultMake leads to setDefaultSort(-1).
    view = Utils.findRequiredView(source, R.id.defaultMake, "method 'onViewClicked'");
    defaultMakeView = view;
    // The debouncing listener drops quick repeated clicks, so a double tap on a row does not run
    // its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dateMake leads to setDefaultSort(0).
    view = Utils.findRequiredView(source, R.id.dateMake, "method 'onViewClicked'");
    dateMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dateEdit leads to setDefaultSort(1).
    view = Utils.findRequiredView(source, R.id.dateEdit, "method 'onViewClicked'");
    dateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // reminder leads to setDefaultSort(2).
    view = Utils.findRequiredView(source, R.id.reminder, "method 'onViewClicked'");
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // important leads to setDefaultSort(3).
    view = Utils.findRequiredView(source, R.id.important, "method 'onViewClicked'");
    importantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // favorite leads to setDefaultSort(4).
    view = Utils.findRequiredView(source, R.id.favorite, "method 'onViewClicked'");
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // color leads to setDefaultSort(5).
    view = Utils.findRequiredView(source, R.id.color, "method 'onViewClicked'");
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // exportToCard writes backup.realm into the Documents folder.
    view = Utils.findRequiredView(source, R.id.exportToCard, "method 'onViewClicked'");
    exportToCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // exportToMail writes the same backup and offers it as a mail attachment.
    view = Utils.findRequiredView(source, R.id.exportToMail, "method 'onViewClicked'");
    exportToMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // importDatabase restores from backup.realm and then ends the process.
    view = Utils.findRequiredView(source, R.id.importDatabase, "method 'onViewClicked'");
    importDatabaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.stickersRecyclerView = null;
    target.backgroundRecyclerView = null;
    target.stickersSortRecyclerView = null;
    target.dateSortCheckBox = null;
    target.dateEditSortCheckBox = null;
    target.reminderCheckBox = null;
    target.importantCheckBox = null;
    target.favoriteCheckBox = null;
    target.colorCheckBox = null;
    target.defaultCheckBox = null;
    target.resetAdsButton = null;

    // Each listener is removed before its field is cleared, so no view keeps a reference to the
    // fragment.
    defaultMakeView.setOnClickListener(null);
    defaultMakeView = null;
    dateMakeView.setOnClickListener(null);
    dateMakeView = null;
    dateEditView.setOnClickListener(null);
    dateEditView = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    importantView.setOnClickListener(null);
    importantView = null;
    favoriteView.setOnClickListener(null);
    favoriteView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    exportToCardView.setOnClickListener(null);
    exportToCardView = null;
    exportToMailView.setOnClickListener(null);
    exportToMailView = null;
    importDatabaseView.setOnClickListener(null);
    importDatabaseView = null;
  }
}
