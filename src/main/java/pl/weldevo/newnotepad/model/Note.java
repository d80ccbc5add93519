/*
 * Realm model holding a text note's text under a long id; Item.getText returns this text directly.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Note extends RealmObject {

    @PrimaryKey
    private long id;
    private String text;

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
