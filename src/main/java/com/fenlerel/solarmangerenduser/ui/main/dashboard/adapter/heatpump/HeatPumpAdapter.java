/*
 * Shows a list of heat pumps in a RecyclerView, where each row is a HeatPumpWidget that reports
 * clicks to a Listener. Loading state and setting changes are addressed by device id, found by a
 * linear search. At most one row shows loading at a time, tracked by mLoadingPosition, which each
 * bind compares against.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.adapter.heatpump;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.widget.HeatPumpWidget;

import java.util.List;

public class HeatPumpAdapter extends RecyclerView.Adapter<HeatPumpAdapter.ViewHolder> {
  private List<IHeatPump> mHeatPumps;

  private Listener mListener;
  /**
   * -1 means no row is loading.
   */
  private int mLoadingPosition = -1;

  public HeatPumpAdapter(Listener listener) {
    this.mListener = listener;
  }

  public void setData(List<IHeatPump> heatPumpList) {
    this.mHeatPumps = heatPumpList;
    this.notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    return new ViewHolder(inflater.inflate(R.layout.item_heat_pump, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.onBind(position);
  }

  @Override
  public int getItemCount() {
    return mHeatPumps != null ? mHeatPumps.size() : 0;
  }

  public void displayLoading(String deviceId) {
    int position = getItemPositionById(deviceId);
    if (position == -1) return;
    mLoadingPosition = position;
    notifyItemChanged(position);
  }

  /**
   * Clears the loading state for every row, not only the one for deviceId, but redraws just that
   * device's row.
   */
  public void hideLoading(String deviceId) {
    int position = getItemPositionById(deviceId);
    if (position == -1) return;
    mLoadingPosition = -1;
    notifyItemChanged(position);
  }

  /**
   * Changes the setting code on the stored item itself, so the list passed to setData sees the
   * change as well.
   */
  public void updateSettings(String deviceId, int chargingType) {
    int position = getItemPositionById(deviceId);
    if (position == -1) return;

    mHeatPumps.get(position).updateSettingsType(chargingType);
    notifyItemChanged(position);
  }

  /**
   * Requires setData to have been called, since mHeatPumps is otherwise null; returns the first
   * index whose id equals the given id, or -1.
   */
  private int getItemPositionById(String id) {
    for (int i = 0; i < mHeatPumps.size(); i++) {
      if (mHeatPumps.get(i).id().equals(id)) {
        return i;
      }
    }
    return -1;
  }

  public interface Listener {
    void onHeatPumpClick(IHeatPump heatPump);
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_heat_pump_widget)
    HeatPumpWidget mHeatPumpWidget;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void onBind(int position) {
      IHeatPump heatPump = mHeatPumps.get(position);

      // The listener is reset on every bind, so a recycled view reports the item now at this
      // position.
      itemView.setOnClickListener(
          v -> {
            if (mListener != null) {
              mListener.onHeatPumpClick(heatPump);
            }
          });

      if (position == mLoadingPosition) {
        mHeatPumpWidget.displayLoading();
      } else {
        mHeatPumpWidget.hideLoading();
      }
    }
  }
}
