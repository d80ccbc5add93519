/*
 * Reads archived items from Realm and keeps a list of them in step with the database. Right after
 * injection it runs the archive query and copies the rows into archivedItems. A change listener on
 * the live results rebuilds that copy and tells the presenter. The presenter also gets fresh
 * queries on demand, and note or sticker elements by id.
 */
package pl.weldevo.newnotepad.archivefragment;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.AppComponent;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public class ArchiveRepository{

    @Inject
    Realm realm;
    private RealmResults<Item> results;
    /**
     * A separate list, not managed by Realm, that mirrors results and is emptied and refilled on
     * every change.
     */
    private RealmList<Item> archivedItems = new RealmList<>();
    private ArchivePresenter presenter;

    public ArchiveRepository(AppComponent appComponent) {
        appComponent.inject(this);
        results = queryArchivedItems();
        archivedItems.addAll(results);
        // onChange calls presenter, so setPresenter must run before the first change notice
        // arrives.
        results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
            @Override
            public void onChange(RealmResults<Item> element) {
                results = element;
                archivedItems.clear();
                archivedItems.addAll(results);
                presenter.refreshView();
            }
        });
    }

    public RealmResults<Item> queryArchivedItems() {
        // findAll returns live results that update as matching items change in Realm.
        return realm.where(Item.class).equalTo("archive", true).findAll();
    }

    public Element findNoteById(long id){
        // findFirst gives null when no element matches both the flag and the id.
        return realm.where(Element.class).equalTo("isStickers", false).equalTo("id", id).findFirst();
    }

    public Element findStickerById(long id){
        return realm.where(Element.class).equalTo("isStickers", true).equalTo("id", id).findFirst();
    }

    public void refreshPresenter(){
        // Sends a new query result, not the cached results field.
        presenter.showItems(queryArchivedItems());
    }

    public void setPresenter(ArchivePresenter presenter) {
        this.presenter = presenter;
    }
}
