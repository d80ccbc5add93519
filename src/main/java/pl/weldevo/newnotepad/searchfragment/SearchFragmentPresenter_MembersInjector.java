/*
 * Writes SearchFragmentPresenter's package-visible searchModel field directly, with no null check.
 */
package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragmentPresenter_MembersInjector {
  public static void injectSearchModel(SearchFragmentPresenter instance, SearchModel searchModel) {
    instance.searchModel = searchModel;
  }
}
