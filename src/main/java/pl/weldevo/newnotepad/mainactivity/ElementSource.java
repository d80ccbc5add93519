package pl.weldevo.newnotepad.mainactivity;

import pl.weldevo.newnotepad.model.Element;
import pl.weldevo.newnotepad.model.Item;

public interface ElementSource {

    Element getNoteById(long id);

    void savePositions();
    
    /**
     * from and to are indexes into the current item list.
     */
    void moveItem(int from, int to);

    /**
     * checked-click listener
     *
     * @param item    item for which check status will be changed
     * @param checked check status to set on passed item
     */
    void setItemChecked(Item item, boolean checked);

    Element getStickerById(long id);
}
