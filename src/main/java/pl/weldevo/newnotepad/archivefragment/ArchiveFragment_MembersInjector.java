/*
 * Puts a supplied ArchivePresenter into the fragment's package-private presenter field.
 */
package pl.weldevo.newnotepad.archivefragment;

public final class ArchiveFragment_MembersInjector {
  public static void injectPresenter(ArchiveFragment instance, ArchivePresenter presenter) {
    instance.presenter = presenter;
  }
}
