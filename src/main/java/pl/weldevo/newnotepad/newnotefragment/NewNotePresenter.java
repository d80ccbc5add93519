/*
 * Sits between NewNoteFragment and ItemRepository: fragment requests go to the repository, and
 * repository results come back to the fragment. The constructor injects the repository and
 * registers itself with it. setFragment must run before loadItem, loadFavouriteNote or
 * loadFavouriteSticker, because their results arrive through showItem, showBackgrounds and
 * showStickers, which call the fragment.
 */
package pl.weldevo.newnotepad.newnotefragment;

import io.realm.RealmList;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.PresenterComponent;
import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class NewNotePresenter {
    private NewNoteFragment fragment;
    @Inject
    ItemRepository repository;

    public NewNotePresenter(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
        // Registering right after injection gives the repository its callback target before any
        // load can be requested.
        repository.setPresenter(this);
    }

    public void setFragment(NewNoteFragment fragment) {
        this.fragment = fragment;
    }

    public void saveNote(Item item) {
        repository.saveNote(item);
    }

    /**
     * Lets the fragment reserve an item id before the first save. saveItem and saveNote keep a
     * non-zero id instead of drawing a new one.
     */
    public long nextItemId() {
        return repository.nextId(Item.class);
    }

    public void loadFavouriteNote() {
        repository.loadFavouriteNote();
    }

    public void loadFavouriteSticker() {
        repository.loadFavouriteSticker();
    }

    public RealmList<Element> findStickers() {
        return repository.findStickers();
    }

    public void saveItem(Item item) {
        repository.saveItem(item);
    }

    public RealmList<Element> findNotes() {
        return repository.findNotes();
    }

    public void showItem(Item item) {
        fragment.setItem(item);
    }

    public void showBackgrounds(long id) {
        fragment.showBackgrounds(id);
    }

    public void showStickers(long id) {
        fragment.showStickers(id);
    }

    public void scrollToLastItem() {
        fragment.scrollToLastItem();
    }

    public ChecklistItem addChecklistItem() {
        return fragment.addChecklistItem();
    }

    /**
     * Removes the checklist entry at position from the fragment.
     */
    public void removeChecklistItem(int position) {
        fragment.removeChecklistItem(position);
    }

    public void loadItem(long id) {
        repository.loadItem(id);
    }

    public Element findNoteById(long id) {
        return repository.findNoteById(id);
    }

    public Element findStickerById(long id) {
        return repository.findStickerById(id);
    }
}
