package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragmentMembersInjector implements e.a<SearchFragment> {
  public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
