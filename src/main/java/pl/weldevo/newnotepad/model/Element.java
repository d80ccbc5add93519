/*
 * Realm model keyed by id, returned by MainPresenter's getStickerById and getNoteById when a cell
 * is drawn.
 */
package pl.weldevo.newnotepad.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A sticker (isStickers) or a background, named by its path inside the assets.
 */
public class Element extends RealmObject {

    @PrimaryKey
    private long id;
    private String name;
    /**
     * Only isFavourite can change after construction; pro and isStickers have neither setters nor
     * getters here.
     */
    private boolean pro;
    private boolean isFavourite;
    private boolean isStickers;

    /**
     * Realm needs a public no-argument constructor to create instances itself.
     */
    public Element() {
    }

    public Element(long id, String name, boolean pro, boolean isFavourite, boolean isStickers) {
        this.id = id;
        this.name = name;
        this.pro = pro;
        this.isFavourite = isFavourite;
        this.isStickers = isStickers;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }
}
