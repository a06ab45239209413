/*
 * Shows a list of SensorTag rows and marks the one whose id matches the selected tag with a check
 * icon. It also narrows the list with a case-insensitive name search. setTags stores the full list
 * and resets the shown list to it. The Filter builds a new shown list off the main thread, and
 * publishResults swaps it in, tells the Listener whether it is empty and refreshes. Row binding
 * always reads tagsFiltered, so adapter positions refer to the filtered list, not the full one.
 */
package com.fenlerel.solarmangerenduser.ui.tag.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.SensorTag;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> implements Filterable {
    private Listener listener;
    /**
     * Full, unfiltered list, which every filter pass searches.
     */
    private List<SensorTag> tags;
    /**
     * List that is actually displayed; it starts as the same list object as tags and is replaced
     * by each filter result.
     */
    private List<SensorTag> tagsFiltered;
    private SensorTag selectedTag;

    public TagAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Call this before getFilter().filter is used, since performFiltering iterates tags. Resetting
     * tagsFiltered drops any earlier search result.
     */
    public void setTags(List<SensorTag> tags, SensorTag selectedTag) {
        this.tags = tags;
        this.selectedTag = selectedTag;

        this.tagsFiltered = tags;

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBind(position);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setTags, counts as zero rows.
        return tagsFiltered == null || tagsFiltered.size() <= 0 ? 0 : tagsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and each name are lowercased, so "pv" matches a tag named "PV
                // Roof".
                String charString = charSequence.toString().toLowerCase();
                List<SensorTag> result;
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    result = tags;
                } else {
                    List<SensorTag> filteredList = new ArrayList<>();
                    for (SensorTag tag : tags) {
                        if (tag.getName().toLowerCase().contains(charString)) {
                            filteredList.add(tag);
                        }
                    }
                    // The field is left alone here, off the main thread; publishResults assigns
                    // it on the main thread.
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                tagsFiltered = (List<SensorTag>) filterResults.values;
                if (listener != null) {
                    // Passes true when no tag matched, so the caller can show an empty state.
                    listener.onFilter(tagsFiltered.isEmpty());
                }
                notifyDataSetChanged();
            }
        };
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_tag_title_tv)
        TextView tvTitle;
        @BindView(R.id.item_tag_check_iv)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onBind(int position) {
            SensorTag tag = tagsFiltered.get(position);

            tvTitle.setText(tag.getName());

            // Tags are compared by id, so the check still appears when the selected tag is a
            // different object with the same id.
            if (selectedTag != null && tag.getId().equals(selectedTag.getId())) {
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                ivCheck.setVisibility(View.INVISIBLE);
            }

            // The click listener is set again on every bind because holders are recycled; each
            // listener captures the tag of the row it was bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTagSelected(tag);
                    }
                }
            });
        }
    }

    /**
     * A row tap hands back the tapped tag; onFilter reports whether the latest filter result is
     * empty.
     */
    public interface Listener {
        void onTagSelected(SensorTag sensorInfoTag);

        void onFilter(boolean isEmpty);
    }
}
