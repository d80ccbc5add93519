package pl.weldevo.newnotepad.settingsfragment;


public final class SettingsPresenterMembersInjector {

  /**
   * The presenter's constructor uses this field right after inject() returns.
   */
  public static void injectModel(SettingsPresenter instance, SettingsModel model) {
    instance.settingsModel = model;
  }
}
