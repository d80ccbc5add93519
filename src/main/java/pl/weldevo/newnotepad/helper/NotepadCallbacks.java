/*
 * Actions a fragment asks its host to perform: opening items, settings, other screens and top-bar
 * visibility.
 */
package pl.weldevo.newnotepad.helper;

import pl.weldevo.newnotepad.model.Item;

public interface NotepadCallbacks {
    void rateApp();
    void setTopBarVisibility(int visibility);
    void openItem(Item item);
    void openSettings(boolean restoreTopBar);
    void openMoreApps();
    void openAboutUs();
}
