package pl.weldevo.newnotepad.mainactivity;

import android.content.SharedPreferences;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.AppComponent;

import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;
import pl.weldevo.newnotepad.model.Pack;
import pl.weldevo.newnotepad.model.PackageElements;

/**
 * Keeps items as an in-memory copy of the non-archived items in position order. Drag moves change
 * only this copy until savePositions writes the order back.
 */
public class MainInteractor {

    @Inject
    Realm realm;
    @Inject
    SharedPreferences preferences;
    private MainPresenter presenter;
    private String sortKey = "position";
    private String logTag = "MainInteractor";
    private RealmList<Item> items = new RealmList<>();
    /**
     * Held in a field so the change listener stays registered for the life of this object.
     */
    private RealmResults<Item> results;
    
    /**
     * The change listener calls the presenter, so setPresenter must be called before the first
     * database change arrives.
     */
    public MainInteractor(AppComponent component) {
        component.inject(this);
        
        items.addAll(results = queryItems());
        
        results.addChangeListener(new RealmChangeListener<RealmResults<Item>>() {
            @Override
            public void onChange(RealmResults<Item> itemRealmResults) {
                results = itemRealmResults;
                // Every change rebuilds the copy from the database and discards any moves that
                // were not saved.
                items.clear();
                items.addAll(results);
                presenter.onItemsChanged();
            }
        });
    }

    /**
     * Inserts default packs to the database
     */
    private void insertDefaultPacks() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PackageElements packageElements = new PackageElements();
                // Packs 1 through 10, each created with the flag true.
                RealmList<Pack> paczki = packageElements.getPacks();

                paczki.add(new Pack(1, true));
                paczki.add(new Pack(2, true));
                paczki.add(new Pack(3, true));
                paczki.add(new Pack(4, true));
                paczki.add(new Pack(5, true));
                paczki.add(new Pack(6, true));
                paczki.add(new Pack(7, true));
                paczki.add(new Pack(8, true));
                paczki.add(new Pack(9, true));
                paczki.add(new Pack(10, true));

                realm.insertOrUpdate(packageElements);
            }
        });
    }

    public RealmResults<Item> queryItems() {
        // Resets the sort key that savePositions also sorts by.
        sortKey = "position";
        return realm.where(Item.class)
                .equalTo("archive", false)
                .findAll()
                .sort(sortKey, Sort.ASCENDING);
    }

    /**
     * Counts checked, non-archived items. The sort has no effect on the result.
     */
    public int countCheckedItems() {
        return realm.where(Item.class)
                .equalTo("archive", false)
                .equalTo("isCheck", true)
                .findAll()
                .sort("position", Sort.ASCENDING)
                .size();
    }
    
    /**
     * Walks only the in-memory copy, so archived items keep their check state.
     */
    public void uncheckAll() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    items.get(i).setCheck(false);
                }
            }
        });
    }

    /**
     * Only checked items in the in-memory copy are removed, so archived items are never deleted
     * here.
     */
    public void deleteCheckedItems() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                int size = items.size();
                for (int position = 0; position < size; position++) {
                    Log.d(logTag, "delete: " + items.get(position).isCheck() + " " + items.get(position).getText());
                    if (items.get(position).isCheck()) {
                        items.get(position).deleteFromRealm();
                    }
                }
            }
        });
    }

    public void refreshView() {
        presenter.showItems(queryItems());
    }

    /**
     * Fills an empty database with the default elements and packs.
     */
    public void seedDefaultData() {

        // Seeding happens only when the whole database is empty, so it runs once per fresh install
        // or after a wipe.
        if (realm.isEmpty()) {

            // Both element inserts run asynchronously, while insertDefaultPacks runs
            // synchronously.
            insertStickers(presenter.getAssetNames("paczki/darmowa", true));
            insertBackgrounds(presenter.getAssetNames("paczki/darmowa", false));

            insertDefaultPacks();
        }
    }

    /**
     * Inserts a sticker element for each of the given asset names.
     *
     * @param stickers list of asset names
     */
    private void insertStickers(ArrayList<String> stickers) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (int i = 0; i < stickers.size(); i++) {
                    boolean pro = true;
                    boolean isFirst = false;
                    // Only the first name in the list is marked as first.
                    if (i == 0) {
                        isFirst = true;
                    }
                    realm.insertOrUpdate(new Element(
                            computeNextId(Element.class),
                            stickers.get(i), pro, isFirst, true));
                }

            }
        });
    }

    public void setPresenter(MainPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Method that returns a Sticker object with a id passed by the view.
     *
     * @param id sticker id
     * @return sticker object
     */
    public Element getStickerById(long id) {
        // Returns null when no sticker has this id.
        return realm.where(Element.class).equalTo("isStickers", true).equalTo("id", id).findFirst();
    }

    /**
     * Saves the current order of the items list as the items' positions in the database.
     */
    public void savePositions() {
        // The order is read here, on the calling thread, because the items belong to this
        // thread's realm and the transaction runs on another.
        final ArrayList<Long> order = new ArrayList<>();
        for (Item item : items) {
            order.add(item.getId());
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Each stored item gets its index in the in-memory order as its position, and only
                // changed positions are written. For example, after moveItem(0, 2) on A, B, C the
                // list is B, C, A, so A gets position 2, B gets 0 and C gets 1.
                RealmResults<Item> inDb = bgRealm.where(Item.class)
                        .equalTo("archive", false)
                        .findAll()
                        .sort(sortKey, Sort.ASCENDING);
                
                try {
                    for (Item item : inDb) {
                        int index = order.indexOf(item.getId());
                        if (item.getPosition() != index) {
                            item.setPosition(index);
                            bgRealm.insertOrUpdate(item);
                        }
                    }
                } catch (ConcurrentModificationException ignore) {
                }

            }
        });
    }

    /**
     * Moves Item from position one to position two
     *
     * @param from position of selected item
     * @param to   position of destination
     */
    public void moveItem(int from, int to) {
        // to is an index into the list after removal; a value outside 0 to size-1 throws.
        Item fromItem = items.remove(from);
        items.add(to, fromItem);
    }

    /**
     * item must be a managed object of this realm, because it is changed inside the transaction.
     */
    public void setItemChecked(Item item, boolean checked) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                item.setCheck(checked);
                Log.d(logTag, "execute: ");
            }
        });
    }

    /**
     * Inserts a background element for each of the given asset names.
     *
     * @param backgrounds list of asset names
     */
    private void insertBackgrounds(ArrayList<String> backgrounds) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (int i = 0; i < backgrounds.size(); i++) {
                    boolean isFirst = false;
                    if (i == 0) {
                        isFirst = true;
                    }
                    realm.insertOrUpdate(new Element(computeNextId(Element.class), backgrounds.get(i), true, isFirst, false));
                }

            }
        });
    }

    /**
     * Returns the non-sticker element with the given id, or null if there is none.
     *
     * @param id id of the element.
     * @return element object.
     */
    public Element getNoteById(long id) {
        // Returns null when no matching non-sticker element exists.
        return realm.where(Element.class).equalTo("isStickers", false).equalTo("id", id).findFirst();
    }

    /**
     * Method used to compute the next ID value for each sticker, and subsequently each class that
     * extends RealmObject
     *
     * @param clazz class
     * @return next free id, 0 when there are no entries yet
     */
    private long computeNextId(Class clazz) {
        long nextId;
        Realm defaultRealm = Realm.getDefaultInstance();
        try {
            // max returns null on an empty table, and unboxing it lands in the catch below. For
            // example, a highest id of 7 gives 8, and no rows gives 0.
            nextId = defaultRealm.where(clazz).max("id").longValue() + 1;
        } catch (NullPointerException e) {
            nextId = 0;
        } finally {
            defaultRealm.close();
        }
        return nextId;
    }

}
