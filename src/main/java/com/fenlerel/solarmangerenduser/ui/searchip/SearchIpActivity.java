/*
 * Screen that runs an IP scan for a sensor and returns the chosen address to the screen that
 * launched it. onCreate injects dependencies, binds views, shows the loading state and asks the
 * presenter to scan using the sensor type and group taken from the intent. The presenter then
 * calls back to show the found list, hide loading or show a no-result dialog. Tapping a row stores
 * its IP and enables Submit. Submit returns RESULT_OK with that IP under "search_ip"; Cancel and
 * the dialog's manual-entry choice return RESULT_CANCELED with a null IP.
 */
package com.fenlerel.solarmangerenduser.ui.searchip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.IIpSearchItem;
import com.fenlerel.solarmangerenduser.ui.searchip.adapter.SearchIpAdapter;
import com.fenlerel.solarmangerenduser.ui.widget.SearchIpLoadingWidget;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import java.util.List;

import javax.inject.Inject;

public class SearchIpActivity extends BaseActivity<SearchIpContract.Actions> implements SearchIpContract.View,
        SearchIpAdapter.Listener {

    /**
     * Intent extra keys the caller sets; if either is missing, getStringExtra yields null and that
     * null is passed on to startScan.
     */
    public static final String SENSOR_TYPE_KEY = "sensor_type";
    public static final String SENSOR_GROUP_NAME_KEY = "sensor_group_name";

    @Inject
    DialogUtils dialogUtils;
    @BindView(R.id.activity_search_ip_rv)
    RecyclerView rvIps;
    @BindView(R.id.activity_search_ip_loading_view)
    SearchIpLoadingWidget searchIpLoadingWidget;
    @BindView(R.id.activity_search_ip_submit_btn)
    Button btnSubmit;
    private SearchIpAdapter adapter;
    private String sensorType;
    private String sensorGroupName;
    /**
     * Stays null until a row is selected.
     */
    private String ipValue;

    /**
     * Injection runs before super.onCreate so mActions exists before startScan is called below,
     * and views are bound before showLoadingView and initRecyclerView touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((FenleRelEndUserApp) getApplication()).getEditSensorComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ip);
        setUnBinder(ButterKnife.bind(this));
        // showLoadingView also disables Submit, so nothing can be submitted before a row is
        // chosen.
        showLoadingView();
        initRecyclerView();
        sensorType = getIntent().getStringExtra(SENSOR_TYPE_KEY);
        sensorGroupName = getIntent().getStringExtra(SENSOR_GROUP_NAME_KEY);
        mActions.startScan(sensorType, sensorGroupName);
    }

    @Override
    public void onIpItemSelected(String ip) {
        enableSubmitBtn();
        this.ipValue = ip;
    }

    @Override
    public void displayIpList(List<IIpSearchItem> ipList) {
        adapter.setIpSearchItemList(ipList);
    }

    @Override
    public void showLoadingView() {
        disableSubmitBtn();
        searchIpLoadingWidget.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        searchIpLoadingWidget.setVisibility(android.view.View.GONE);
    }

    @Override
    public void displayNoIpFoundDialog() {
        // If rows are already listed, a later no-result report does not cover them with the
        // dialog.
        if (adapter.getItemCount() > 0) {
            return;
        }
        DialogUtils.showDialog(this,
                               getString(R.string.no_ip_address_found),
                               getString(R.string.no_ip_address_found_description),
                               getString(R.string.enter_manually),
                               getResources().getColor(R.color.color_ffb822),
                               (dialog, which) -> {
                                   // The manual-entry button ends the screen with RESULT_CANCELED
                                   // and no IP.
                                   close(RESULT_CANCELED, null);
                               },
                               getString(R.string.try_again),
                               getResources().getColor(R.color.dialog_cancel_button_color),
                               (dialog, which) -> {
                                   dialog.dismiss();
                                   // Retries with the same type and group; the presenter's
                                   // startScan shows the loading view again, which also disables
                                   // Submit.
                                   mActions.startScan(sensorType, sensorGroupName);
                               },
                               false);
    }

    @Override
    public void close(int resultCode, String ipAddress) {
        Intent data = new Intent();
        // On cancel the extra is present but null.
        data.putExtra("search_ip", ipAddress);
        setResult(resultCode, data);
        finish();
    }

    @OnClick(R.id.activity_search_ip_submit_btn)
    void onSubmitClick() {
        // Submit is enabled only by onIpItemSelected, so ipValue holds the most recently tapped
        // row's IP.
        close(RESULT_OK, ipValue);
    }

    @OnClick(R.id.activity_search_ip_cancel_btn)
    void onCancelClick() {
        close(RESULT_CANCELED, null);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIps.setLayoutManager(layoutManager);
        rvIps.setItemAnimator(new DefaultItemAnimator());
        adapter = new SearchIpAdapter(this);
        rvIps.setAdapter(adapter);
    }

    private void enableSubmitBtn() {
        btnSubmit.setEnabled(true);
        btnSubmit.setAlpha(1.0f);
    }

    /**
     * A dimmed alpha of 0.3 marks the button as unavailable; enableSubmitBtn restores full
     * opacity.
     */
    private void disableSubmitBtn() {
        btnSubmit.setEnabled(false);
        btnSubmit.setAlpha(0.3f);
    }
}
