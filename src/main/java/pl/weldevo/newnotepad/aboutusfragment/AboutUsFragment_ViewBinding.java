/*
 * Connects AboutUsFragment to its inflated layout. The constructor looks up each required view,
 * casts the three images into the fragment's fields and attaches a debouncing click listener to
 * all four views, each forwarding to onViewClicked. It also keeps its own references to those
 * views so that unbind can detach the listeners afterwards. unbind can run only once.
 */
package pl.weldevo.newnotepad.aboutusfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.weldevo.newnotepad.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners; the fragment never
   * reads them.
   */
  private View logoView;

  private View facebookView;

  private View twitterView;

  private View emailView;

  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout. The quoted description names what needed the
    // view and appears in the error message.
    view = Utils.findRequiredView(source, R.id.weldevo, "field 'logo' and method 'onViewClicked'");
    target.weldevo = Utils.castView(view, R.id.weldevo, "field 'logo'", ImageView.class);
    logoView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook, "field 'facebook' and method 'onViewClicked'");
    target.facebook = Utils.castView(view, R.id.facebook, "field 'facebook'", ImageView.class);
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter, "field 'twitter' and method 'onViewClicked'");
    target.twitter = Utils.castView(view, R.id.twitter, "field 'twitter'", ImageView.class);
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound for the email view; there is no field to fill.
    view = Utils.findRequiredView(source, R.id.email, "method 'onViewClicked'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // target doubles as the bound/unbound flag. It is cleared before the other steps, so a second
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weldevo = null;
    target.facebook = null;
    target.twitter = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // fragment as its target.
    logoView.setOnClickListener(null);
    logoView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
