/*
 * Assigns the package-visible interactor field directly, with no null check.
 */
package pl.weldevo.newnotepad.mainactivity;

public final class MainPresenter_MembersInjector {
  public static void injectInteractor(MainPresenter instance, MainInteractor interactor) {
    instance.interactor = interactor;
  }
}
