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
        presenterComponent.inject(this);

        searchModel.setPresenter(this);
    }

    public void search(String phrase) {

        searchModel.search(phrase);
    }

    @Override
    public Element getStickerById(long foundSticker) {
        return searchModel.findSticker(foundSticker);
    }

    public void showResults(RealmResults<Item> result) {
        fragment.showResults(result);
    }

    public void setFragment(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public Element getNoteById(long foundNote) {
        return searchModel.findNote(foundNote);
    }

    @Override
    public void moveItem(int i, int j) {

    }

    @Override
    public void savePositions() {

    }

    @Override
    public void setItemChecked(Item item, boolean b) {

    }
}
