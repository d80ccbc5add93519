/*
 * Runs Realm queries for the search screen: a case-insensitive text search over items, whose
 * results go to the presenter, and single lookups of stickers or notes by id. setPresenter must be
 * called before search, because search sends its results to that presenter instead of returning
 * them.
 */
package pl.weldevo.newnotepad.searchfragment;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.AppComponent;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class SearchModel {

    @Inject
    Realm realm;
    private SearchFragmentPresenter presenter;


    public SearchModel(AppComponent appComponent) {
        appComponent.inject(this);

    }

    public void search(String phrase){
        // Matches items whose linked note's text contains the phrase, ignoring case; findAll runs
        // synchronously on the injected Realm.
        RealmResults<Item> result = realm.where(Item.class)
                .contains("note.text", phrase, Case.INSENSITIVE)
                .findAll();

        presenter.showResults(result);


    }

    public Element findSticker(long id) {
        // findFirst gives null when no element with this id has isStickers set; findNote below
        // does the same for elements with the flag cleared.
        return realm.where(Element.class)
                .equalTo("isStickers", true)
                .equalTo("id", id)
                .findFirst();
    }

    public void setPresenter(SearchFragmentPresenter searchFragmentPresenter) {
        presenter = searchFragmentPresenter;
    }

    public Element findNote(long id) {
        return realm.where(Element.class)
                .equalTo("isStickers", false)
                .equalTo("id", id)
                .findFirst();
    }
}
