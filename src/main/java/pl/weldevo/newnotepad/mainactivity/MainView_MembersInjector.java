/*
 * Sets MainView's package-visible presenter field directly and does nothing else.
 */
package pl.weldevo.newnotepad.mainactivity;

public final class MainView_MembersInjector {
  public static void injectPresenter(MainView instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
