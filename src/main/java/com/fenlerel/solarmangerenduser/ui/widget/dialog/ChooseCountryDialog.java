/*
 * Shows a centered dialog listing the countries from Country.toList() and reports the tapped one
 * to a listener. The caller creates it with newInstance(), registers a
 * BottomRecyclerDialogListener through setListener and shows it. ButterKnife binds the views in
 * onCreateView, and onStart then sets the title and builds a fresh ChooseCountryAdapter. A tap
 * travels from the adapter to onItemClicked and then to the listener, and only then does the
 * dialog close. The listener lives only in a field and is not saved with the fragment's state, so
 * a recreated instance has none until setListener is called again.
 */
package com.fenlerel.solarmangerenduser.ui.widget.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.data.model.local.Country;
import com.fenlerel.solarmangerenduser.ui.main.userdetailed.adapter.ChooseCountryAdapter;

public class ChooseCountryDialog extends DialogFragment implements ChooseCountryAdapter.Listener {

    @BindView(R.id.bottom_recycler_dialog_recycler)
    RecyclerView mItemsRv;
    @BindView(R.id.bottom_recycler_dialog_title_tv)
    TextView mTitleTv;
    @BindView(R.id.bottom_recycler_dialog_dialog_wrapper)
    FrameLayout mRoot;

    private ChooseCountryAdapter mAdapter;
    private BottomRecyclerDialogListener mListener;

    public static ChooseCountryDialog newInstance() {
        return new ChooseCountryDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back calls dismiss() instead of the dialog's default cancel path, so back closes the
        // dialog even when it is not cancelable, and no cancel callback runs.
        return new Dialog(requireActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_country, container, false);
        // Binding has to happen here, because onStart uses mTitleTv and mItemsRv right after the
        // view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        mTitleTv.setText(R.string.choose_country);
        // This runs on every start, so returning to the dialog replaces the adapter and rebuilds
        // the whole list.
        initRecycler();
    }

    /**
     * Must be called before a row is tapped; with no listener, taps are ignored and the dialog
     * stays open.
     */
    public void setListener(BottomRecyclerDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change delivered to this fragment closes the dialog instead of
        // relaying the new layout.
        dismiss();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mItemsRv.setLayoutManager(manager);
        mAdapter = new ChooseCountryAdapter(this);
        mAdapter.setData(Country.toList());
        mItemsRv.setAdapter(mAdapter);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mItemsRv.setItemAnimator(itemAnimator);
    }

    @Override
    public void onItemClicked(Country country) {
        // The dialog closes only after the listener has received the country, so the host sees the
        // choice before the dismissal.
        if (mListener != null) {
            mListener.onCountrySelected(country);
            dismiss();
        }
    }

    /**
     * Callback the host implements to receive the chosen country.
     */
    public interface BottomRecyclerDialogListener {
        void onCountrySelected(Country country);
    }

}
