package com.fenlerel.solarmangerenduser.utils.drag;

/**
 * Interface for fragments, interact while drag and drop items
 */

public interface DragActions {
    /**
     * Returns whether the item was moved; the controller passes this straight back to
     * ItemTouchHelper.
     */
    boolean onItemMove(int fromPosition, int toPosition);
    
    void startDrag();
    
    void endDrag(int position);
}
