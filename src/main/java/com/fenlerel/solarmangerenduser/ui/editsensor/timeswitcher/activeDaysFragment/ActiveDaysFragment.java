/*
 * Shows a checklist of days built from the titles and values passed in through newInstance, and
 * hands the edited values back to the host. initView wraps each title with its index and value in
 * an ActiveDay and gives the list to ActiveDaysAdapter, and row taps change those same objects in
 * place. The toolbar drives select-all and confirm. The adapter reports through onSelectAll
 * whether every day is on, so the toolbar can mirror it. The host must be a
 * SwitchingTimesActivity, whose toolbar is hidden while this fragment is attached and which
 * receives the result.
 */
package com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.ActiveDay;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.SwitchingTimesActivity;
import com.fenlerel.solarmangerenduser.ui.editsensor.timeswitcher.activeDaysFragment.adapter.ActiveDaysAdapter;
import com.fenlerel.solarmangerenduser.ui.toolbar.ActiveDaysToolbar;

import java.util.ArrayList;
import java.util.List;

public class ActiveDaysFragment extends BaseFragment implements ActiveDaysToolbar.Listener,
        ActiveDaysAdapter.OnItemClickListener {

    private static final String ACTIVE_DAYS_VALUES = "active_days_values";
    private static final String ACTIVE_DAYS_TITLES = "active_days_titles";
    @BindView(R.id.active_days_recycler_view_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_action_days_toolbar)
    ActiveDaysToolbar toolbar;
    ActiveDaysAdapter adapter;
    List<ActiveDay> activeDays;
    Listener listener;

    /**
     * values[i] pairs with titles.get(i). values must have at least as many entries as titles,
     * since initView walks the titles and reads values at the same position.
     */
    public static ActiveDaysFragment newInstance(int[] values, ArrayList<String> titles) {
        ActiveDaysFragment fragment = new ActiveDaysFragment();
        Bundle arguments = new Bundle();
        arguments.putIntArray(ACTIVE_DAYS_VALUES, values);
        arguments.putStringArrayList(ACTIVE_DAYS_TITLES, titles);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            // The cast fails for any other host. The activity also serves as the Listener that
            // receives confirmed values.
            SwitchingTimesActivity activity = (SwitchingTimesActivity) getActivity();
            activity.hideToolbar();
            listener = activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the toolbar that was hidden in onAttach.
        if (getActivity() != null) {
            ((SwitchingTimesActivity) getActivity()).showToolbar();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active_days, container, false);
        setUnbinder(ButterKnife.bind(this, view));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        toolbar.setListener(this);
        adapter = new ActiveDaysAdapter();
        recyclerView.setAdapter(adapter);
        List<String> activeDaysTitles = getArguments().getStringArrayList(ACTIVE_DAYS_TITLES);
        int[] activeDaysValues = getArguments().getIntArray(ACTIVE_DAYS_VALUES);
        activeDays = new ArrayList<>();
        // For titles A and B with values {1, 0}, this yields ActiveDay(0, 1, A) and ActiveDay(1,
        // 0, B).
        for (int i = 0; i < activeDaysTitles.size(); i++) {
            activeDays.add(new ActiveDay(i, activeDaysValues[i], activeDaysTitles.get(i)));
        }
        // The listener must be set before setItems, because setItems at once reports the
        // select-all state through it.
        adapter.setListener(this);
        adapter.setItems(activeDays);
    }

    // Event Listeners
    @Override
    public void onSelectAllClick() {
        // Changes the shared objects, then submits them again so the adapter redraws every check
        // and reports select-all as true to the toolbar.
        for (ActiveDay activeDay : activeDays) {
            activeDay.setValue(1);
        }
        adapter.setItems(activeDays);
    }

    @Override
    public void confirmActiveDays() {
        // Values keep list order, which is the order of the titles passed in, so index i of the
        // result matches index i of the input arrays.
        int[] resultValues = new int[activeDays.size()];
        for (int i = 0; i < activeDays.size(); i++) {
            resultValues[i] = activeDays.get(i).getValue();
        }
        listener.onActiveDaysResult(resultValues);
    }

    @Override
    public void onSelectAll(boolean isSelected) {
        toolbar.selectAll(isSelected);
    }

    // Interfaces
    public interface Listener {
        void onActiveDaysResult(int[] activeDays);
    }
}
