package pl.weldevo.newnotepad.newnotefragment;

import pl.weldevo.newnotepad.model.Item;

/**
 * Callbacks for a clicked grid item and for an element picked in a HorizontalListAdapter list.
 */
public interface ItemListener {
    void onItemClicked(Item item);

    void onElementSelected(long id, int listType);
}
