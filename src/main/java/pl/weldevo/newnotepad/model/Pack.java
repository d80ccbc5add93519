package pl.weldevo.newnotepad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sticker pack; it stays visible in the carousel until it is unlocked.
 */
public class Pack extends RealmObject {

    @PrimaryKey
    private int id;
    private boolean visible;

    public Pack() {
    }

    public Pack(int id, boolean visible) {
        this.id = id;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
