package pl.weldevo.newnotepad.settingsfragment;

import e.a;

public final class SettingsPresenterMembersInjector implements a<SettingsPresenter> {

  /**
   * The presenter's constructor uses this field right after inject() returns.
   */
  public static void injectModel(SettingsPresenter instance, SettingsModel model) {
    instance.settingsModel = model;
  }
}
