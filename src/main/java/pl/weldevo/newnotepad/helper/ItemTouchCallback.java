/*
 * Sets up drag-to-reorder and swipe-to-dismiss for a RecyclerView and forwards each gesture to an
 * ItemTouchAdapter. Grid layouts may drag in four directions but cannot swipe. Other layouts drag
 * up and down and swipe sideways, with the row fading as it moves. Holders that implement
 * ItemTouchViewHolder are told when a gesture picks them up and when it ends, so they can change
 * how they look.
 */
package pl.weldevo.newnotepad.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every move, dismissal and gesture end; it is fixed at construction.
     */
    private final ItemTouchAdapter touchAdapter;

    public ItemTouchCallback(ItemTouchAdapter touchAdapter) {
        this.touchAdapter = touchAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Lets a long press start a drag with no drag handle.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // swipe: fade the view out as it moves sideways
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Opacity falls in step with distance. On a 400 px wide row, dX = -100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe gives 0. The translation is set here directly
            // instead of calling super.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder drag, RecyclerView.ViewHolder target) {
        // Refuses the move when getItemViewType() differs between the two holders.
        if (drag.getItemViewType() != target.getItemViewType()) return false;
        // The boolean from onItemMoved is ignored, so this returns true whenever the view types
        // match.
        touchAdapter.onItemMoved(drag.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // With a swipe mask of 0, swipes never start in a grid, so onSwiped and the fading branch
        // of onChildDraw run only for other layouts.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag in all four directions, no swipe
            return ItemTouchHelper.Callback.makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        // drag up and down, swipe to start or end
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Sends the position the holder has at the moment of the swipe; the adapter must remove
        // that item itself.
        touchAdapter.onItemDismissed(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped, so only the start of a drag or swipe reaches onItemSelected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView,viewHolder);
        // Restores the opacity that a swipe may have lowered. clearView runs at the end of every
        // drag or swipe, so onDragFinished also fires after a swipe.
        viewHolder.itemView.setAlpha(1.0f);
        touchAdapter.onDragFinished();
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
