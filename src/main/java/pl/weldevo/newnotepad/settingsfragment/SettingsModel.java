/*
 * Reads and writes the settings screen's data: the sort choice and its colour live in
 * SharedPreferences, and the favourite note and favourite sticker are flags on Element objects in
 * Realm. The constructor injects both stores through the AppComponent. Apart from the two list
 * getters, results go back by calling the registered SettingsPresenter instead of by return
 * values. setPresenter must therefore run before any load, favourite or colour method, since all
 * of them report through it.
 */
package pl.weldevo.newnotepad.settingsfragment;

import android.content.SharedPreferences;

import notepad.di.dagger.graph.component.AppComponent;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;

import javax.inject.Inject;

import pl.weldevo.newnotepad.model.Element;

public class SettingsModel {

    @Inject
    SharedPreferences preferences;

    @Inject
    Realm realm;

    private SettingsPresenter presenter;
    /**
     * A single editor, made once in the constructor and reused by every preference write.
     */
    private SharedPreferences.Editor editor;

    public SettingsModel(AppComponent appComponent) {
        appComponent.inject(this);
        // Must follow inject, which fills preferences; before that call the field is still null.
        editor = preferences.edit();
    }

    public void setPresenter(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    public void loadSortPreferences() {
        // -1 comes back when no sort has been saved yet.
        int default_sort = preferences.getInt("default_sort", -1);
        // the colour is written with putLong, so it has to be read back as a long
        long default_sort_color = preferences.getLong("default_sort_color", 0);
        presenter.applySortPreferences(default_sort, default_sort_color);
    }

    /**
     * Finds the first non-sticker Element flagged favourite and passes its id to the presenter, or
     * 0 when none is flagged.
     */
    public void loadFavouriteNote() {
        Element favouriteNote = realm.where(Element.class).
                equalTo("isStickers", false).
                equalTo("isFavourite", true).
                findFirst();

        if (favouriteNote != null) {
            long id = favouriteNote.getId();
            presenter.showFavouriteNote(id);
        } else {
            presenter.showFavouriteNote(0);
        }

    }

    /**
     * Collects every non-sticker Element into a new RealmList; a query with no matches gives an
     * empty list.
     */
    public RealmList<Element> getNotes() {
        RealmList<Element> elementRealmList = new RealmList<>();
        elementRealmList.addAll(realm.where(Element.class).equalTo("isStickers", false).findAll());
        return elementRealmList;
    }

    /**
     * Sticker counterpart of loadFavouriteNote: 0 reaches the presenter when no sticker is
     * flagged.
     */
    public void loadFavouriteSticker() {
        Element favouriteSticker = realm.where(Element.class).
                equalTo("isStickers", true).
                equalTo("isFavourite", true).
                findFirst();

        if (favouriteSticker != null) {
            long id = favouriteSticker.getId();
            presenter.showFavouriteSticker(id);
        } else {
            presenter.showFavouriteSticker(0);
        }

    }

    public RealmList<Element> getStickers() {
        RealmList<Element> elementRealmList = new RealmList<>();
        elementRealmList.addAll(realm.where(Element.class).equalTo("isStickers", true).findAll());
        return elementRealmList;
    }

    /**
     * Moves the note favourite flag inside one transaction, clearing the current favourite note
     * before setting the new one, so the flag moves instead of multiplying. Example: with note 3
     * as favourite, setFavouriteNote(7) clears 3, flags 7 and then shows 7.
     */
    public void setFavouriteNote(final long id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Element oldFavourite = realm.where(Element.class).
                        equalTo("isStickers", false).
                        equalTo("isFavourite", true).
                        findFirst();

                // No favourite is marked yet when the first one is picked.
                if (oldFavourite != null) {
                    oldFavourite.setFavourite(false);
                    realm.insertOrUpdate(oldFavourite);
                }

                // The new favourite is looked up by id alone, without the isStickers filter.
                Element newFavourite = realm.where(Element.class).
                        equalTo("id", id).
                        findFirst();

                newFavourite.setFavourite(true);
                realm.insertOrUpdate(newFavourite);

            }
        });

        // executeTransaction has returned by now, so the presenter is told only once the change is
        // stored.
        presenter.showFavouriteNote(id);
    }

    /**
     * The same flag move as setFavouriteNote, applied to stickers.
     */
    public void setFavouriteSticker(final long id) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                Element oldFavourite = realm.where(Element.class).
                        equalTo("isStickers", true).
                        equalTo("isFavourite", true).
                        findFirst();

                // No favourite is marked yet when the first one is picked.
                if (oldFavourite != null) {
                    oldFavourite.setFavourite(false);
                    realm.insertOrUpdate(oldFavourite);
                }

                Element newFavourite = realm.where(Element.class).
                        equalTo("id", id).
                        findFirst();

                newFavourite.setFavourite(true);
                realm.insertOrUpdate(newFavourite);

            }
        });

        presenter.showFavouriteSticker(id);
    }

    public void setDefaultSort(int defaultSort) {
        // commit writes synchronously; this method sends nothing to the presenter.
        editor.putInt("default_sort", defaultSort).commit();
    }

    public void setDefaultSortColor(long color) {
        editor.putLong("default_sort_color", color).commit();
        // Reports option 5, the sort option that setSortAndColor pairs with a colour, together
        // with the new colour.
        presenter.applySortPreferences(5, color);
    }

    public void backupTo(File file) {
        // Writes a copy of the whole Realm database to the given file.
        realm.writeCopyTo(file);
    }

    public void close() {
        // Closes the injected Realm; the queries and transactions above need it open, so call this
        // last.
        realm.close();
    }
}
