/*
 * Binds MainView's annotated fields and its click handler to the views inside a given source view,
 * in the ButterKnife style. The constructor finds each required view by id, assigns it to the
 * matching MainView field and gives every clickable view a debouncing listener that forwards to
 * onViewClicked, keeping its own reference to each of those views. unbind can run only once; it
 * clears the MainView fields, then removes and drops each listener in turn.
 */
package pl.weldevo.newnotepad.mainactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class MainView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private MainView target;

  private View menuView;

  private View adsFreeButtonView;

  private View newStickersBackView;

  private View deleteButtonView;

  /**
   * From here on the buttons exist only as click targets: MainView has no field for these six, so
   * only this class holds them.
   */
  private View searchButtonView;

  private View addNoteButtonView;

  private View addCheckListButtonView;

  private View archiveButtonView;

  private View settingsButtonView;

  private View moreAppsButtonView;

  public MainView_ViewBinding(final MainView target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, the lookup throws an exception that
    // includes the description text.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.grid_holder, "field 'recyclerView'", RecyclerView.class);
    // For a view that is both a field and a click target, the plain view is found first, then cast
    // for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.menu, "field 'menu' and method 'onViewClicked'");
    target.menu = Utils.castView(view, R.id.menu, "field 'menu'", ImageView.class);
    menuView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adsFreeButton, "field 'adsFreeButton' and method 'onViewClicked'");
    target.adsFreeButton = Utils.castView(view, R.id.adsFreeButton, "field 'adsFreeButton'", ImageView.class);
    adsFreeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.newStickersBack, "field 'newStickersBack' and method 'onViewClicked'");
    target.newStickersBack = Utils.castView(view, R.id.newStickersBack, "field 'newStickersBack'", ImageView.class);
    newStickersBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.screenName = Utils.findRequiredViewAsType(source, R.id.screenName, "field 'screenName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteButton, "field 'deleteButton' and method 'onViewClicked'");
    target.deleteButton = Utils.castView(view, R.id.deleteButton, "field 'deleteButton'", ImageView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three hint views are fields only; their click listeners are set later in
    // MainView.showFirstOpenHints, not here.
    target.firstOpenImages = Utils.findRequiredViewAsType(source, R.id.firstOpenImages, "field 'firstOpenImages'", ImageView.class);
    target.buttonADSClose = Utils.findRequiredViewAsType(source, R.id.buttonADSClose, "field 'buttonADSClose'", ImageView.class);
    target.closeFirstOpenImages = Utils.findRequiredViewAsType(source, R.id.closeFirstOpenImages, "field 'closeFirstOpenImages'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.searchButton, "method 'onViewClicked'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addNoteButton, "method 'onViewClicked'");
    addNoteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCheckListButton, "method 'onViewClicked'");
    addCheckListButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.archiveButton, "method 'onViewClicked'");
    archiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingsButton, "method 'onViewClicked'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreAppsButton, "method 'onViewClicked'");
    moreAppsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainView target = this.target;
    // A repeated call throws here instead of touching fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in MainView sees null.
    target.recyclerView = null;
    target.menu = null;
    target.adsFreeButton = null;
    target.newStickersBack = null;
    target.screenName = null;
    target.deleteButton = null;
    target.firstOpenImages = null;
    target.buttonADSClose = null;
    target.closeFirstOpenImages = null;

    // Removing the listeners means the views no longer reach this binding, or through it the
    // activity.
    menuView.setOnClickListener(null);
    menuView = null;
    adsFreeButtonView.setOnClickListener(null);
    adsFreeButtonView = null;
    newStickersBackView.setOnClickListener(null);
    newStickersBackView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    addNoteButtonView.setOnClickListener(null);
    addNoteButtonView = null;
    addCheckListButtonView.setOnClickListener(null);
    addCheckListButtonView = null;
    archiveButtonView.setOnClickListener(null);
    archiveButtonView = null;
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
    moreAppsButtonView.setOnClickListener(null);
    moreAppsButtonView = null;
  }
}
