/*
 * RecyclerView adapter for power-flow legend tags. setItems stores the list, moves "Other" entries
 * to the end and refreshes. Each holder shows the tag name (a localized string for "Other") with
 * its color and reports touches to a Listener as focus gained or lost. Positions are remapped so
 * consecutive adapter positions alternate between the first and second half of the list.
 */
package com.fenlerel.solarmangerenduser.ui.main.powerflow.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.CircleView;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder>{

    private List<IPowerFlowTag> mPowerFlowTags;

    public interface Listener{
        void onTagFocusChanged(IPowerFlowTag tag, boolean focused);
    }

    private Listener mListener;

    /**
     * The passed list is reordered in place by sortWithOther, so it must support remove and add.
     */
    public void setItems(List<IPowerFlowTag> powerFlowTags) {
        mPowerFlowTags = powerFlowTags;
        sortWithOther();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_power_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int index;
        // Even positions take items from the first half and odd positions from the second. With 6
        // items, positions 0..5 show items 0, 3, 1, 4, 2, 5. With 5 items, the second half starts
        // at (5+1)/2 = 3, giving 0, 3, 1, 4, 2.
        if (getItemCount() % 2 == 0) {
            index = position / 2 + getItemCount() / 2 * (position % 2);
        } else {
            index = position / 2 + (getItemCount() + 1) / 2 * (position % 2);
        }
        holder.onBind(index);
    }

    @Override
    public int getItemCount() {
        return mPowerFlowTags != null ? mPowerFlowTags.size() : 0;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_power_tag_title_tv)
        TextView mTvTitle;
        @BindView(R.id.item_power_tag_color_cv)
        CircleView cvColor;

        private IPowerFlowTag tag;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Down and move events highlight the title and report focus; up, cancel and any other
            // action restore the normal look and report lost focus. Returning true consumes every
            // event. mListener is called without a null check, so setListener must run before any
            // touch.
            mTvTitle.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    mTvTitle.setTextColor(v.getContext().getResources().getColor(R.color.color_ffb822));
                    mTvTitle.setTextSize(14f);
                    mListener.onTagFocusChanged(tag, true);
                } else {
                    mTvTitle.setTextSize(12f);
                    mTvTitle.setTextColor(v.getContext().getResources().getColor(R.color.color_C6C8D2));
                    mListener.onTagFocusChanged(tag, false);
                }

                return true;
            });
        }

        void onBind(int position) {
            // Stored for the touch listener, which reports the tag last bound to this holder.
            tag = mPowerFlowTags.get(position);
            if(tag.name().equals("Other")){
                mTvTitle.setText(itemView.getContext().getString(R.string.other));

            }else {
                mTvTitle.setText(tag.name());
            }
            cvColor.setColor(tag.color());
        }
    }

    /**
     * Moves each entry named "Other" to the end by removing and appending it, keeping the other
     * entries in their order.
     */
    private void sortWithOther(){
        for(int i = 0; i < mPowerFlowTags.size(); i++){
            if(mPowerFlowTags.get(i).name().equals("Other")) {
                mPowerFlowTags.add(mPowerFlowTags.remove(i));
            }
        }
    }
}
