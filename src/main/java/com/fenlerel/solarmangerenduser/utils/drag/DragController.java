/*
 * Adapts RecyclerView's ItemTouchHelper to a DragActions listener. A long press begins a vertical
 * drag and calls startDrag, and each step over another item is forwarded to onItemMove. When the
 * item is released, endDrag receives the last target position recorded during the drag. Swiping is
 * switched off.
 */
package com.fenlerel.solarmangerenduser.utils.drag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class to handle the drag and drop actions
 */
public class DragController extends ItemTouchHelper.Callback {
    
    private final DragActions mDragActions;
    /**
     * Holds the last adapter position an item was dragged over; onMove writes it, clearView reads
     * it, and it starts at 0.
     */
    private int mMovedToPosition = 0;
    
    public DragController(DragActions dragActions) {
        mDragActions = dragActions;
    }
    
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so touch never
        // starts a swipe and onSwiped stays empty.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }
    
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        mMovedToPosition = target.getAdapterPosition();
        // The listener's return value tells ItemTouchHelper whether the move took place.
        return mDragActions.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }
    
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
    
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
    
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
    
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs when the drag interaction ends, so this call reports where the item was
        // dropped.
        mDragActions.endDrag(mMovedToPosition);
    }
    
    // Notify the listener when a drag starts
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the drag state triggers startDrag; the end of the drag is handled in clearView.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mDragActions.startDrag();
        }
    }
}
