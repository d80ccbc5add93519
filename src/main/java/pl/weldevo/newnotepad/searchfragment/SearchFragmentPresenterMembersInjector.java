package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragmentPresenterMembersInjector {
  public static void injectSearchModel(SearchFragmentPresenter instance, SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
