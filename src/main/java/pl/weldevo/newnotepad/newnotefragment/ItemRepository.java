/*
 * Reads and writes notes, checklists and their background and sticker elements in Realm, and
 * reports loaded data back through the presenter given to setPresenter. Elements are split by the
 * isStickers flag into stickers and backgrounds. saveItem and saveNote run asynchronous
 * transactions. Each either updates an item whose id is already stored, or inserts it at position
 * 0 after moving every stored item down one, drawing ids from nextId. loadItem and the two
 * favourite loaders answer through the presenter, so setPresenter must run before them.
 */
package pl.weldevo.newnotepad.newnotefragment;

import android.content.SharedPreferences;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.AppComponent;
import pl.weldevo.newnotepad.model.Checklist;
import pl.weldevo.newnotepad.model.ChecklistItem;
import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.model.Note;

public class ItemRepository {

    private NewNotePresenter presenter;

    @Inject
    Realm realm;
    @Inject
    SharedPreferences preferences;

    public ItemRepository(AppComponent appComponent) {
        appComponent.inject(this);
    }

    public Element findStickerById(long id) {
        return realm.where(Element.class).equalTo("isStickers", true).equalTo("id", id).findFirst();
    }

    public Element findNoteById(long id) {
        return realm.where(Element.class).equalTo("isStickers", false).equalTo("id", id).findFirst();
    }

    /**
     * Copies the query results into a standalone RealmList, so callers get a plain list instead of
     * live RealmResults.
     */
    public RealmList<Element> findStickers() {
        RealmList<Element> stickers = new RealmList<>();
        stickers.addAll(realm.where(Element.class).equalTo("isStickers", true).findAll());
        return stickers;
    }

    public RealmList<Element> findNotes() {
        RealmList<Element> backgrounds = new RealmList<>();
        backgrounds.addAll(realm.where(Element.class).equalTo("isStickers", false).findAll());
        return backgrounds;
    }

    /**
     * Returns one more than the largest id of the given class, or 1 when the table is empty. For
     * example, stored ids 3 and 7 give 8. It queries a separate default Realm instance, which the
     * finally block closes.
     */
    long nextId(Class clazz) {
        long id = 1;
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            id = 1+ defaultRealm.where(clazz).max("id").longValue();
        } catch (NullPointerException ignored) {
            // max() yields null for an empty table, so the first id is 1
        } finally {
            defaultRealm.close();
        }
        return id;
    }

    public void saveItem(Item item) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Item editItem = realm.where(Item.class).equalTo("id", item.getId()).findFirst();
                if (editItem != null) {
                    // Existing item: checklist entries not yet stored get a fresh id and are
                    // linked to the item's checklist, and stored entries are written as they are.
                    for (ChecklistItem checklistItem : item.getChecklist().getChecklistItems()) {
                        if (realm.where(ChecklistItem.class).equalTo("id", checklistItem.getId()).findFirst() == null) {
                            checklistItem.setId(nextId(ChecklistItem.class));
                            checklistItem.setChecklistId(item.getChecklist().getId());
                        }
                        realm.insertOrUpdate(checklistItem);
                    }
                    realm.insertOrUpdate(item);

                } else {
                    // New item: each stored item moves one position down, so the new item can take
                    // position 0.
                    final RealmResults<Item> allItems = realm.where(Item.class).findAll();
                    for (Item i : allItems) {
                        i.setPosition(i.getPosition() + 1);
                        if (i.getId() == item.getId()) {
                            throw new IllegalArgumentException();
                        }
                    }

                    // The checklist and each checklist entry get fresh ids; the item keeps an id
                    // already given when its reminder was set.
                    if (item.getId() == 0) item.setId(nextId(Item.class));
                    // The checklist gets a new id even if it already had one, and each entry is
                    // linked to it through checklistId.
                    item.getChecklist().setId(nextId(Checklist.class));
                    for (ChecklistItem checklistItem : item.getChecklist().getChecklistItems()) {
                        checklistItem.setId(nextId(ChecklistItem.class));
                        checklistItem.setChecklistId(item.getChecklist().getId());
                        realm.insertOrUpdate(checklistItem);
                    }
                    item.setPosition(0);
                    realm.insertOrUpdate(item);

                }
            }
        });
    }

    public void saveNote(Item item) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Same update-or-insert split as saveItem, but only the item and its note are
                // written, with no checklist handling.
                Item editItem = realm.where(Item.class).equalTo("id", item.getId()).findFirst();
                if (editItem != null) {
                    realm.insertOrUpdate(item);
                } else {
                    final RealmResults<Item> allItems = realm.where(Item.class).findAll();
                    for (Item i : allItems) {
                        i.setPosition(i.getPosition() + 1);
                        if (i.getId() == item.getId()) {
                            throw new IllegalArgumentException();
                        }
                    }

                    if (item.getId() == 0) item.setId(nextId(Item.class));
                    item.getNote().setId(nextId(Note.class));
                    item.setPosition(0);
                    realm.insertOrUpdate(item);
                }
            }
        });
    }

    public void loadItem(long id) {
        // copyFromRealm returns a detached copy, so edits the fragment makes do not touch stored
        // data until saveItem or saveNote writes the item back.
        Item item = realm.copyFromRealm(realm.where(Item.class).equalTo("id", id).findFirst());
        presenter.showItem(item);
    }

    public void loadFavouriteSticker() {
        // Needs at least one sticker marked favourite. Its id goes to showStickers.
        long id = realm.where(Element.class).equalTo("isStickers", true).equalTo("isFavourite", true).findFirst().getId();
        presenter.showStickers(id);
    }

    public void loadFavouriteNote() {
        // Needs at least one background marked favourite. Its id goes to showBackgrounds.
        long id = realm.where(Element.class).equalTo("isStickers", false).equalTo("isFavourite", true).findFirst().getId();
        presenter.showBackgrounds(id);
    }

    public void setPresenter(NewNotePresenter presenter) {
        this.presenter = presenter;
    }
}
