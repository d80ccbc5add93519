/*
 * Callbacks for a row held by a drag or swipe, and for when it is let go.
 */
package pl.weldevo.newnotepad.helper;

public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
