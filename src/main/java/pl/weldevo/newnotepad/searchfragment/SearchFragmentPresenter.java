/*
 * Connects the search screen to SearchModel: the fragment's phrase goes down to the model, and the
 * model's Realm results come back up to the fragment. It also answers ElementSource lookups of
 * notes and stickers by id by delegating to the model. setFragment must be called before the first
 * search, since results are delivered to that fragment and not returned.
 */
package pl.weldevo.newnotepad.searchfragment;

import io.realm.RealmResults;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.PresenterComponent;
import pl.weldevo.newnotepad.mainactivity.ElementSource;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class SearchFragmentPresenter implements ElementSource {

    @Inject
    SearchModel searchModel;
    private SearchFragment fragment;

    public SearchFragmentPresenter(PresenterComponent presenterComponent){
        // Fills searchModel first, then registers this presenter with it so the model's results
        // come back here.
        presenterComponent.inject(this);

        searchModel.setPresenter(this);
    }

    public void search(String phrase) {

        searchModel.search(phrase);
    }

    @Override
    public Element getStickerById(long id) {
        return searchModel.findSticker(id);
    }

    public void showResults(RealmResults<Item> result) {
        // Needs setFragment to have run; with no fragment set, this call throws a
        // NullPointerException.
        fragment.showResults(result);
    }

    public void setFragment(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public Element getNoteById(long id) {
        return searchModel.findNote(id);
    }

    @Override
    public void moveItem(int from, int to) {

    }

    @Override
    public void savePositions() {

    }

    @Override
    public void setItemChecked(Item item, boolean checked) {

    }
}
