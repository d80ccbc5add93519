/*
 * Writes the given SettingsModel straight into the presenter's settingsModel field, replacing any
 * earlier value.
 */
package pl.weldevo.newnotepad.settingsfragment;


public final class SettingsPresenter_MembersInjector {

  public static void injectSettingsModel(SettingsPresenter instance, SettingsModel settingsModel) {
    instance.settingsModel = settingsModel;
  }
}
