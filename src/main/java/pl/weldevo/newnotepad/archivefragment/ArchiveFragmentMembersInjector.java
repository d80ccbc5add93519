package pl.weldevo.newnotepad.archivefragment;

public final class ArchiveFragmentMembersInjector {
  /**
   * Writes the package-visible presenter field directly, with no null check.
   */
  public static void injectPresenter(ArchiveFragment instance, ArchivePresenter presenter) {
    instance.presenter = presenter;
  }
}
