package pl.weldevo.newnotepad.helper;

import pl.weldevo.newnotepad.model.Item;

/**
 * ArchiveFragment casts its context to this type, so the host activity must implement it.
 */
public interface NotepadCallbacks {
    void onSelectionCleared();
    void onCountChanged(int count);
    void openItem(Item item);
    void onSelectionModeChanged(boolean selection);
    void onListRefreshed();
    void onSelectionDeleted();
}
