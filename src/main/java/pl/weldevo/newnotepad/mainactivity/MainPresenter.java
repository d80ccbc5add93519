/*
 * Sits between the main screen and MainInteractor: the view's requests go down to the interactor,
 * while showItems and onItemsChanged take results back to the view. The constructor injects the
 * interactor and then registers this presenter with it. Through ElementSource it also answers
 * sticker and background lookups by id and forwards moves, check changes and position saves to the
 * interactor.
 */
package pl.weldevo.newnotepad.mainactivity;

import io.realm.RealmResults;

import java.util.ArrayList;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.PresenterComponent;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.rewardedvideo.MainActivity;

/**
 * Links MainView and MainInteractor. attachView must run before loadItems or any database change.
 */
public class MainPresenter implements ElementSource {

    /**
     * Package-visible so MainPresenter_MembersInjector can write it; it stays null until
     * component.inject returns.
     */
    @Inject
    MainInteractor interactor;
    /**
     * Null until attachView, and showItems, onItemsChanged and getAssetNames all dereference it.
     */
    private MainView view;

    public MainPresenter(PresenterComponent component) {
        // This must come before setPresenter, which would otherwise be called on a null
        // interactor.
        component.inject(this);
        interactor.setPresenter(this);
    }

    public void attachView(MainView view) {
        this.view = view;
    }

    /**
     * Seeds an empty database first, then shows the items.
     */
    public void loadItems() {
        interactor.seedDefaultData();
        interactor.refreshView();
    }

    public void showItems(RealmResults<Item> items) {
        view.setItems(items);
    }

    public void onItemsChanged() {
        view.refreshAdapter();
    }

    public ArrayList<String> getAssetNames(String folder, boolean stickers) {
        // Assets are read through the attached view, so this also needs attachView to have run.
        return MainActivity.loadFileFromFolder(view.getAssets(), folder, stickers);
    }

    public void uncheckAll() {
        interactor.uncheckAll();
    }

    public int countCheckedItems() {
        return interactor.countCheckedItems();
    }

    public void deleteCheckedItems() {
        interactor.deleteCheckedItems();
    }

    /**
     * ItemGridAdapter asks this for a cell's sticker.
     */
    @Override
    public Element getStickerById(long id) {
        return interactor.getStickerById(id);
    }

    /**
     * ItemGridAdapter asks this for a cell's background.
     */
    @Override
    public Element getNoteById(long id) {
        return interactor.getNoteById(id);
    }

    @Override
    public void savePositions() {
        interactor.savePositions();
    }

    @Override
    public void moveItem(int from, int to) {
        interactor.moveItem(from, to);
    }

    @Override
    public void setItemChecked(Item item, boolean checked) {
        interactor.setItemChecked(item, checked);
    }
}
