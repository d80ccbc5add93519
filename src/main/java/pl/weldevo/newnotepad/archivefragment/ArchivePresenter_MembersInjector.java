/*
 * Puts a supplied ArchiveRepository into the presenter's package-private repository field.
 */
package pl.weldevo.newnotepad.archivefragment;

public final class ArchivePresenter_MembersInjector {
  public static void injectRepository(ArchivePresenter instance, ArchiveRepository repository) {
    instance.repository = repository;
  }
}
