/*
 * Puts a supplied Realm instance into the repository's package-private realm field.
 */
package pl.weldevo.newnotepad.archivefragment;

import io.realm.Realm;

public final class ArchiveRepository_MembersInjector {
  public static void injectRealm(ArchiveRepository instance, Realm realm) {
    instance.realm = realm;
  }
}
