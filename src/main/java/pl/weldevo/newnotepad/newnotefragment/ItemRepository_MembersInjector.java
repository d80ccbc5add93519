/*
 * Assigns the Realm and SharedPreferences fields of an ItemRepository, with one static method per
 * field.
 */
package pl.weldevo.newnotepad.newnotefragment;

import android.content.SharedPreferences;

import io.realm.Realm;

public final class ItemRepository_MembersInjector {
  public static void injectRealm(ItemRepository instance, Realm realm) {
    instance.realm = realm;
  }

  public static void injectPreferences(ItemRepository instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
