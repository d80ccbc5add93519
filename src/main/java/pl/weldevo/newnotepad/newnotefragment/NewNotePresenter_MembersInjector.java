/*
 * Assigns the injected ItemRepository to a NewNotePresenter's repository field.
 */
package pl.weldevo.newnotepad.newnotefragment;

public final class NewNotePresenter_MembersInjector {
  public static void injectRepository(NewNotePresenter instance, ItemRepository repository) {
    instance.repository = repository;
  }
}
