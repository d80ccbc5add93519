package pl.weldevo.newnotepad.searchfragment;

import io.realm.Realm;

public final class SearchModelMembersInjector {
  public static void injectRealm(SearchModel instance, Realm realm) {
    instance.realm = realm;
  }
}
