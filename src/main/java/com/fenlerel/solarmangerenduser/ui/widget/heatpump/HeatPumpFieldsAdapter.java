/*
 * RecyclerView adapter that shows a list of HeatPumpField entries, one row each with its name and
 * value text. setItems replaces the whole list and refreshes every row. Each ViewHolder binds its
 * TextViews with ButterKnife and reads the adapter's shared list by position when it is bound.
 */
package com.fenlerel.solarmangerenduser.ui.widget.heatpump;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public class HeatPumpFieldsAdapter extends RecyclerView.Adapter<HeatPumpFieldsAdapter.ViewHolder> {

  /**
   * Null until setItems is called. The caller's list is kept by reference, so changes the caller
   * makes appear only after a notify call.
   */
  private List<HeatPumpField> mFields;

  public void setItems(List<HeatPumpField> fields) {
    mFields = fields;
    notifyDataSetChanged();
  }

  @Override
  public HeatPumpFieldsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final View view = inflater.inflate(R.layout.item_heat_pump_field, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(HeatPumpFieldsAdapter.ViewHolder holder, int position) {
    holder.onBind(position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no rows are shown before setItems.
    int itemCount = 0;
    if (mFields != null) {
      itemCount = mFields.size();
    }
    return itemCount;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_item_heat_pump_field_name_tv)
    TextView mNameTv;

    @BindView(R.id.item_item_heat_pump_field_value_tv)
    TextView mValueTv;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void onBind(int position) {
      mNameTv.setText(mFields.get(position).name());
      mValueTv.setText(mFields.get(position).value());
    }
  }
}
