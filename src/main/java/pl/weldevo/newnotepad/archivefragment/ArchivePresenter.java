/*
 * Links ArchiveFragment to ArchiveRepository. It passes query results and change notices to the
 * view, and answers note and sticker lookups by id for the grid adapter. The repository calls back
 * into it, so both links are wired before any data flows.
 */
package pl.weldevo.newnotepad.archivefragment;

import io.realm.RealmResults;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.PresenterComponent;
import pl.weldevo.newnotepad.mainactivity.ElementSource;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class ArchivePresenter implements ElementSource {

    @Inject
    ArchiveRepository repository;
    private ArchiveFragment view;

    /**
     * The component must fill repository before setPresenter runs. Registering here lets the
     * repository's change listener reach refreshView.
     */
    public ArchivePresenter(PresenterComponent component) {
        component.inject(this);
        repository.setPresenter(this);
    }

    public void showItems(RealmResults<Item> items){
        view.showItems(items);
    }

    /**
     * Asks the repository for a fresh query. The results return through showItems, so a view must
     * already be attached.
     */
    public void loadItems(){
        repository.refreshPresenter();
    }

    public void refreshView(){
        view.reloadAdapter();
    }

    /**
     * Until this is called, view is null and both showItems and refreshView would throw
     * NullPointerException.
     */
    public void attachView(ArchiveFragment view) {
        this.view = view;
    }

    @Override
    public Element getStickerById(long id) {
        // Returns null when no sticker element has this id.
        return repository.findStickerById(id);
    }

    @Override
    public Element getNoteById(long id) {
        return repository.findNoteById(id);
    }

    @Override
    public void savePositions() {

    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {

    }

    @Override
    public void setItemChecked(Item item, boolean checked) {

    }
}
