/*
 * Sets SearchFragment's package-visible presenter field directly and accepts null without
 * complaint.
 */
package pl.weldevo.newnotepad.searchfragment;

public final class SearchFragment_MembersInjector {
  public static void injectPresenter(SearchFragment instance, SearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
