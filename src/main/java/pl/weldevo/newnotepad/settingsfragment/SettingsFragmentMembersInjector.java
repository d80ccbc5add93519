package pl.weldevo.newnotepad.settingsfragment;

import e.a;

public final class SettingsFragmentMembersInjector implements a<SettingsFragment> {

  /**
   * Assigns the field directly, so presenter must stay non-private.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
