package pl.weldevo.newnotepad.newnotefragment;

public final class NewNoteFragment_MembersInjector implements e.a<NewNoteFragment> {
  /**
   * The presenter is stored in the fragment field named noteRepository.
   */
  public static void injectPresenter(NewNoteFragment instance, NewNotePresenter presenter) {
    instance.noteRepository = presenter;
  }
}
