/*
 * Connects MenuFragment's three menu entries to its single onViewClicked handler, which tells them
 * apart by view id. MenuFragment calls unbind from onDestroyView to disconnect them.
 */
package pl.weldevo.newnotepad.menufragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View settingsView;

  private View aboutUsView;

  private View rateView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    settingsView = bindClick(target, source, R.id.menuSettings);
    aboutUsView = bindClick(target, source, R.id.menuAboutUs);
    rateView = bindClick(target, source, R.id.menuRate);
  }

  private static View bindClick(final MenuFragment target, View source, int id) {
    // findRequiredView throws if the layout lacks this id; the string names the bound method in
    // that error message.
    View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return view;
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners keeps clicks on the old views from reaching a fragment whose view has
    // been destroyed.
    settingsView.setOnClickListener(null);
    settingsView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
