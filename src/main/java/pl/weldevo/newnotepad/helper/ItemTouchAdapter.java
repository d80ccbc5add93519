/*
 * Receives moves, swipe dismissals and gesture ends from ItemTouchCallback, all by adapter
 * position.
 */
package pl.weldevo.newnotepad.helper;

public interface ItemTouchAdapter {

    void onItemDismissed(int position);
    boolean onItemMoved(int fromPosition, int toPosition);
    void onDragFinished();
}
