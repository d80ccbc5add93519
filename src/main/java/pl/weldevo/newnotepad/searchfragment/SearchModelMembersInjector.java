package pl.weldevo.newnotepad.searchfragment;

import io.realm.Realm;

public final class SearchModelMembersInjector implements e.a<SearchModel> {
  public static void injectRealm(SearchModel instance, Realm realm) {
    instance.realm = realm;
  }
}
