/*
 * Realm model for one checklist row: its text, whether it is ticked, and the id of its checklist.
 * checklistId has a setter but no getter in this class, so reads of a row's owner are not served
 * here.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ChecklistItem extends RealmObject {

    @PrimaryKey
    private long id;
    private long checklistId;
    private String text;
    private boolean checkStatement;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setChecklistId(long checklistId) {
        this.checklistId = checklistId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isCheckStatement() {
        return checkStatement;
    }

    public void setCheckStatement(boolean checkStatement) {
        this.checkStatement = checkStatement;
    }
}
