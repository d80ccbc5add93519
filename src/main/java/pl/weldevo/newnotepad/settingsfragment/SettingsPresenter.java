/*
 * Mediates between the settings fragment and SettingsModel. Most calls from the fragment are
 * forwarded to the model. The model answers by calling showFavouriteNote, showFavouriteSticker or
 * applySortPreferences, which hand the values on to the fragment. The constructor injects the
 * model and registers this presenter with it, so the model can call back at once. setFragment must
 * run before any load, favourite or colour call, because those callbacks use the fragment field.
 */
package pl.weldevo.newnotepad.settingsfragment;

import io.realm.RealmList;

import java.io.File;

import javax.inject.Inject;

import notepad.di.dagger.graph.component.PresenterComponent;

import pl.weldevo.newnotepad.model.Element;

public class SettingsPresenter {

    /**
     * Stays null until setFragment is called.
     */
    private SettingsFragment fragment;

    @Inject
    SettingsModel settingsModel;

    public SettingsPresenter(PresenterComponent presenterComponent) {
        presenterComponent.inject(this);
        settingsModel.setPresenter(this);
    }

    public void setFragment(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public void loadSortPreferences() {
        settingsModel.loadSortPreferences();
    }

    public void loadFavouriteNote() {
        settingsModel.loadFavouriteNote();
    }

    public RealmList<Element> getNotes() {
        return settingsModel.getNotes();
    }

    public void setFavouriteSticker(long id) {
        settingsModel.setFavouriteSticker(id);
    }

    public void setFavouriteNote(long id) {
        settingsModel.setFavouriteNote(id);
    }

    public void loadFavouriteSticker() {
        settingsModel.loadFavouriteSticker();
    }

    public RealmList<Element> getStickers() {
        return settingsModel.getStickers();
    }

    /**
     * Always saves the sort; only option 5 also stores the colour and updates the fragment.
     * Example: (2, c) saves 2 and leaves the fragment unchanged, while (5, c) saves both and ends
     * in fragment.setSortOption(5, c).
     */
    public void setSortAndColor(int defaultSort, long color) {
        settingsModel.setDefaultSort(defaultSort);
        // sort option 5 also keeps a colour
        if (defaultSort == 5) {
            settingsModel.setDefaultSortColor(color);
        }
    }

    public void showFavouriteNote(long id) {
        fragment.setBackgroundId(id);
    }

    public void showFavouriteSticker(long id) {
        fragment.setStickerId(id);
    }

    public void applySortPreferences(int default_sort, long default_sort_color) {
        fragment.setSortOption(default_sort, default_sort_color);
    }

    /**
     * Unlike setSortAndColor, this tells the fragment about the new option directly through
     * onSortOptionSelected.
     */
    public void setDefaultSort(int defaultSort) {
        settingsModel.setDefaultSort(defaultSort);
        fragment.onSortOptionSelected(defaultSort);
    }

    /**
     * Closes the model's Realm, so call it after the last query, favourite change or backup.
     */
    public void close() {
        settingsModel.close();
    }

    public void backupTo(File file) {
        settingsModel.backupTo(file);
    }
}
