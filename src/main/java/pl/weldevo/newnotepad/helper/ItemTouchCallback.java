package pl.weldevo.newnotepad.helper;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

public class ItemTouchCallback extends f_2.f_3 {

    private final ItemTouchAdapter touchAdapter;

    public ItemTouchCallback(ItemTouchAdapter touchAdapter) {
        this.touchAdapter = touchAdapter;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public void a(Canvas c, RecyclerView recyclerView, RecyclerView.d0 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // action state 1: swipe, fade the view out as it moves sideways
        if (actionState == 1) {
            // Alpha falls linearly with horizontal offset. At a dX of 150 on a view 300 wide it is
            // 0.5, and it reaches 0 at the full width.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.a_4.getWidth();
            viewHolder.a_4.setAlpha(alpha);
            viewHolder.a_4.setTranslationX(dX);
        } else {
            super.a(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean b(RecyclerView recyclerView, RecyclerView.d0 drag, RecyclerView.d0 target) {
        // Refuses the move when j() differs between the two holders.
        if (drag.j() != target.j()) return false;
        // Whatever the adapter returns, the move is reported as done.
        touchAdapter.onItemMoved(drag.h(), target.h());
        return true;
    }

    @Override
    public int c(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // drag in all four directions, no swipe
            return f_2.f_3.d(15, 0);
        }
        // drag up and down, swipe to start or end
        return f_2.f_3.d(3, 48);
    }

    @Override
    public void b(RecyclerView.d0 viewHolder, int direction) {
        touchAdapter.onItemDismissed(viewHolder.h());
    }

    @Override
    public void a(RecyclerView.d0 viewHolder, int actionState) {
        // action state 0: idle
        if (actionState != 0 && viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.a(viewHolder, actionState);
    }

    @Override
    public void a(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        super.a(recyclerView,viewHolder);
        // Restores full opacity, since a swipe that springs back would otherwise leave the view
        // faded.
        viewHolder.a_4.setAlpha(1.0f);
        touchAdapter.onDragFinished();
        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
