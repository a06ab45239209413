/*
 * A list view that trades visibility with a separate empty view. When its adapter has no items,
 * the empty view shows and the list is gone; otherwise the reverse. An observer on the current
 * adapter reruns that check on full changes, inserts and removals. setAdapter moves the observer
 * from the old adapter to the new one and checks at once.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
	
	private View mEmptyView;
	
	public EmptyRecyclerView(Context context) {
	    super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	@Override
	public void setAdapter(Adapter adapter) {
	    Adapter oldAdapter = getAdapter();
	    if (oldAdapter != null) {
	        oldAdapter.unregisterAdapterDataObserver(emptyObserver);
	    }
	    super.setAdapter(adapter);
	    
	    // A replaced adapter is unregistered from this observer above.
	    if (adapter != null) {
	        adapter.registerAdapterDataObserver(emptyObserver);
	    }
	    
	    // Checks right away so visibility matches the new adapter without waiting for a data
	    // event. With a null adapter or no empty view, nothing changes.
	    emptyObserver.onChanged();
	}
	
	/**
	 * Setting the empty view does not rerun the check. Set it before setAdapter, or visibility
	 * stays as it is until the next insert, removal or full change.
	 */
	public void setEmptyView(View emptyView) {
	    mEmptyView = emptyView;
	}
	
	/**
	 * Only the overridden events recheck. Item changes and moves reach the base observer's methods
	 * and leave visibility as it is.
	 */
	private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
	    @Override
	    public void onChanged() {
	        Adapter<?> adapter =  getAdapter();
	        if(adapter != null && mEmptyView != null) {
	            if(adapter.getItemCount() == 0) {
	            	mEmptyView.setVisibility(View.VISIBLE);
	                EmptyRecyclerView.this.setVisibility(View.GONE);
	            } else {
	            	mEmptyView.setVisibility(View.GONE);
	                EmptyRecyclerView.this.setVisibility(View.VISIBLE);
	            }
	        }
	    }

	    @Override
	    public void onItemRangeInserted(int positionStart, int itemCount) {
	        onChanged();
	    }

	    @Override
	    public void onItemRangeRemoved(int positionStart, int itemCount) {
	        onChanged();
	    }
	};

}
