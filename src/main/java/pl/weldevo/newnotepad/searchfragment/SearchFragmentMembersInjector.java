package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragmentMembersInjector {
  public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
