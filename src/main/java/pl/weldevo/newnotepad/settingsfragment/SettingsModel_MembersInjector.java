/*
 * Static helpers that store a SharedPreferences and a Realm straight into a SettingsModel's
 * package-visible injected fields.
 */
package pl.weldevo.newnotepad.settingsfragment;

import android.content.SharedPreferences;


import io.realm.Realm;

public final class SettingsModel_MembersInjector {

  public static void injectPreferences(
      SettingsModel instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectRealm(SettingsModel instance, Realm realm) {
    instance.realm = realm;
  }
}
