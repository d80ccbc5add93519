package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragmentPresenterMembersInjector implements e.a<SearchFragmentPresenter> {
  public static void injectSearchModel(SearchFragmentPresenter instance, SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
