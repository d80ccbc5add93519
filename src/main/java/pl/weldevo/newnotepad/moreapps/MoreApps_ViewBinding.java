/*
 * Connects the eight icon fields of MoreApps to the views with ids ads1 to ads8 in an inflated
 * layout, and clears them again. The constructor looks up each view by id and type. unbind nulls
 * the fields and its own target reference, so a second unbind throws IllegalStateException.
 */
package pl.weldevo.newnotepad.moreapps;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class MoreApps_ViewBinding implements Unbinder {
  private MoreApps target;

  public MoreApps_ViewBinding(MoreApps target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, and names
    // the field in the message.
    target.ads1 = Utils.findRequiredViewAsType(source, R.id.ads1, "field 'ads1'", ImageView.class);
    target.ads2 = Utils.findRequiredViewAsType(source, R.id.ads2, "field 'ads2'", ImageView.class);
    target.ads3 = Utils.findRequiredViewAsType(source, R.id.ads3, "field 'ads3'", ImageView.class);
    target.ads4 = Utils.findRequiredViewAsType(source, R.id.ads4, "field 'ads4'", ImageView.class);
    target.ads5 = Utils.findRequiredViewAsType(source, R.id.ads5, "field 'ads5'", ImageView.class);
    target.ads6 = Utils.findRequiredViewAsType(source, R.id.ads6, "field 'ads6'", ImageView.class);
    target.ads7 = Utils.findRequiredViewAsType(source, R.id.ads7, "field 'ads7'", ImageView.class);
    target.ads8 = Utils.findRequiredViewAsType(source, R.id.ads8, "field 'ads8'", ImageView.class);
  }

  @Override
  public void unbind() {
    MoreApps target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ads1 = null;
    target.ads2 = null;
    target.ads3 = null;
    target.ads4 = null;
    target.ads5 = null;
    target.ads6 = null;
    target.ads7 = null;
    target.ads8 = null;
  }
}
