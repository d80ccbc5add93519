/*
 * Realm model holding a checklist's rows in an ordered RealmList under a long primary key.
 * Item.getText joins these rows' texts when the Item has no Note.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The rows of a checklist item; checklistItems stays null until set.
 */
public class Checklist extends RealmObject {

    @PrimaryKey
    private long id;
    private RealmList<ChecklistItem> checklistItems;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public RealmList<ChecklistItem> getChecklistItems() {
        return checklistItems;
    }

    public void setChecklistItems(RealmList<ChecklistItem> checklistItems) {
        this.checklistItems = checklistItems;
    }
}
