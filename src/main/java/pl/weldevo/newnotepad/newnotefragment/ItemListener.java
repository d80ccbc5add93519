package pl.weldevo.newnotepad.newnotefragment;

import pl.weldevo.newnotepad.model.Item;

/**
 * Callbacks for an edited item and for a moved position.
 */
public interface ItemListener {
    void onItemChanged(Item item);

    void updatePosition(long positionStart, int fromPosition);
}
