/*
 * Assigns SearchModel's package-visible realm field; DaggerAppComponent passes its one shared
 * Realm.
 */
package pl.weldevo.newnotepad.searchfragment;

import io.realm.Realm;

public final class SearchModel_MembersInjector {
  public static void injectRealm(SearchModel instance, Realm realm) {
    instance.realm = realm;
  }
}
