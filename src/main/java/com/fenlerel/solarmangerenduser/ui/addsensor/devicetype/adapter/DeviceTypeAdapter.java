/*
 * Shows a list of device-type strings as tappable rows in a RecyclerView and passes the tapped
 * string to a listener. The caller supplies the list through setDeviceTypes, which redraws every
 * row. Each row is inflated from the shared next-button layout with its divider line made visible.
 * Binding reads the label from the current list by position.
 */
package com.fenlerel.solarmangerenduser.ui.addsensor.devicetype.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter<DeviceTypeAdapter.ViewHolder> {

    private List<String> deviceTypes;

    private Listener listener;

    public DeviceTypeAdapter(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.widget_next_btn, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.onBind(i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setDeviceTypes is ever called.
        if(deviceTypes == null || deviceTypes.isEmpty()) return 0;
        return deviceTypes.size();
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        // The list is kept by reference. Later changes the caller makes to it are not shown until
        // notifyDataSetChanged runs again.
        this.deviceTypes = deviceTypes;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.widget_next_title_tv) TextView tvTitle;
        @BindView(R.id.widget_next_btn_line) FrameLayout line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            line.setVisibility(View.VISIBLE);
        }

        void onBind(int position){
            final String deviceType = deviceTypes.get(position);
            tvTitle.setText(deviceType);

            // The click listener is replaced on every bind, so a recycled row always reports the
            // type at its current position. A null listener makes the tap do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null){
                        listener.onDeviceTypeClick(deviceType);
                    }
                }
            });
        }
    }

    public interface Listener{
        void onDeviceTypeClick(String deviceType);
    }
}
