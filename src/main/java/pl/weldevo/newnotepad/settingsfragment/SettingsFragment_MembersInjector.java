/*
 * Assigns a SettingsPresenter straight into a SettingsFragment's package-visible presenter field.
 */
package pl.weldevo.newnotepad.settingsfragment;


public final class SettingsFragment_MembersInjector {

  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
