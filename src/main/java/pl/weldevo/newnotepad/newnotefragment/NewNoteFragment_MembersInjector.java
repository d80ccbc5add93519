package pl.weldevo.newnotepad.newnotefragment;

public final class NewNoteFragment_MembersInjector {
  /**
   * The presenter is stored in the fragment field named presenter.
   */
  public static void injectPresenter(NewNoteFragment instance, NewNotePresenter presenter) {
    instance.presenter = presenter;
  }
}
