/*
 * Shows and edits the general settings. Injection in onAttach supplies mActions, and after the
 * view is inflated and bound, onViewCreated asks mActions to fill it, with values arriving through
 * the display callbacks. Finish collects every field as text and hands it back through
 * updateSettings. A time label becomes clickable only once its display method has run; tapping it
 * opens a 24-hour picker seeded from the label's HH:MM text. The load-management checkbox is
 * turned off when the house-fuse text is 0 or not a whole number: when the box is checked, when
 * the fuse field loses focus, and before saving.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.generalsettings;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;

import java.util.Locale;
import java.util.Objects;

public class GeneralSettingsFragment extends BaseFragment<GeneralSettingsContract.Actions>
        implements GeneralSettingsContract.View{
    @BindView(R.id.fragment_general_settings_m_f_from_tv)
    TextView mTvMondayFridayFrom;
    @BindView(R.id.fragment_general_settings_m_f_to_tv)
    TextView mTvMondayFridayTo;
    @BindView(R.id.fragment_general_settings_sat_from_tv)
    TextView mTvSaturdayFrom;
    @BindView(R.id.fragment_general_settings_sat_to_tv)
    TextView mTvSaturdayTo;
    @BindView(R.id.fragment_general_settings_sun_from_tv)
    TextView mTvSundayFrom;
    @BindView(R.id.fragment_general_settings_sun_to_tv)
    TextView mTvSundayTo;
    @BindView(R.id.fragment_general_settings_offset_et)
    EditText mEtOffsetWatt;
    @BindView(R.id.fragment_general_settings_house_fuse_et)
    EditText mHouseFuseA;
    @BindView(R.id.fragment_general_settings_kwp_et)
    EditText mEtKWp;
    @BindView(R.id.fragment_general_settings_back_btn)
    Button mBtnBack;
    @BindView(R.id.fragment_general_settings_buttons_container)
    LinearLayout mBottomContainer;
    @BindView(R.id.fragment_general_settings_company_logo_iv)
    ImageView mIvCompanyLogo;
    /**
     * Meaningful only with a nonzero whole-number house fuse; initView and updateSettings both
     * enforce this.
     */
    @BindView(R.id.load_management_cb)
    CheckBox mLoadManagement;

    public static GeneralSettingsFragment newInstance() {
        return new GeneralSettingsFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection needs the activity's application object, so it is skipped when no activity is
        // attached.
        if(getActivity() != null) {
            ((FenleRelEndUserApp) getActivity()
                    .getApplication()).getMainComponent().inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached to container here; the fragment machinery adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_general_settings, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after initView has bound the fields, so the display callbacks triggered by
        // fillInfo can write into them.
        mActions.fillInfo();
    }

    private void initView(View parentView) {
        // Binding must come first because every listener below uses bound fields. The unbinder is
        // handed to the base class.
        setUnbinder(ButterKnife.bind(this, parentView));

        mEtOffsetWatt.setOnEditorActionListener((v, actionId, event) -> {
            // Done only drops focus. Returning false leaves the default Done handling in place.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                mEtOffsetWatt.clearFocus();
            }
            return false;
        });

        mLoadManagement.setOnCheckedChangeListener((button, checked) -> {
            try {
                // Only a check is validated, because when checked is false the && skips parseInt.
                // For example, fuse "0" is rejected, and "" or "16A" throws and is rejected too.
                // showLoadManagementError unchecks the box, which re-enters here with false and
                // does nothing.
                if(checked && Integer.parseInt(mHouseFuseA.getText().toString()) == 0) {
                    showLoadManagementError();
                }
            } catch (NumberFormatException nfe) {
                showLoadManagementError();
            }
        });

        mHouseFuseA.setOnFocusChangeListener((view, hasFocus) -> {
            try {
                // Focus loss with fuse 0 or unparseable text clears the box silently, with no
                // toast, unlike the checkbox listener. Gaining focus skips the parse.
                if(!hasFocus && Integer.parseInt(mHouseFuseA.getText().toString()) == 0) {
                    mLoadManagement.setChecked(false);
                }
            } catch (NumberFormatException nfe) {
                mLoadManagement.setChecked(false);
            }
        });
    }

    @Override
    public void displayOffsetWatt(String val) {
        mEtOffsetWatt.setText(val);
    }

    @Override
    public void displayKWP(String val) {
        mEtKWp.setText(val);
    }

    @Override
    public void displayHouseFuse(String val) {
        mHouseFuseA.setText(val);
    }

    @Override
    public void displayLoadManagement(Boolean val) {
        // setChecked fires the listener from initView. A true value arriving while the fuse field
        // is still empty or 0 therefore shows the error and unchecks, so displayHouseFuse has to
        // run first.
        mLoadManagement.setChecked(val);
    }

    @Override
    public void displayMondayFridayFrom(String val) {
        mTvMondayFridayFrom.setText(val);
        // The picker listener is attached only in these display methods, so a label stays
        // unclickable until a value has been displayed into it.
        mTvMondayFridayFrom.setOnClickListener(onTimeClick(mTvMondayFridayFrom));
    }

    @Override
    public void displayMondayFridayTo(String val) {
        mTvMondayFridayTo.setText(val);
        mTvMondayFridayTo.setOnClickListener(onTimeClick(mTvMondayFridayTo));
    }

    @Override
    public void displaySaturdayFrom(String val) {
        mTvSaturdayFrom.setText(val);
        mTvSaturdayFrom.setOnClickListener(onTimeClick(mTvSaturdayFrom));
    }

    @Override
    public void displaySaturdayTo(String val) {
        mTvSaturdayTo.setText(val);
        mTvSaturdayTo.setOnClickListener(onTimeClick(mTvSaturdayTo));
    }

    @Override
    public void displaySundayFrom(String val) {
        mTvSundayFrom.setText(val);
        mTvSundayFrom.setOnClickListener(onTimeClick(mTvSundayFrom));
    }

    @Override
    public void displaySundayTo(String val) {
        mTvSundayTo.setText(val);
        mTvSundayTo.setOnClickListener(onTimeClick(mTvSundayTo));
    }

    @Override
    public void close() {
        if(getActivity() != null) {
            // The screen is left through the activity's normal back handling.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void displayCompanyLogo(String url) {
        // RESOURCE caches the decoded, fitted image on disk rather than the original download.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(mIvCompanyLogo);
    }

    @Override
    public void openLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        // The host activity is finished so that back does not return here; requireNonNull throws
        // if the fragment is already detached.
        Objects.requireNonNull(getActivity()).finish();
    }

    @OnClick(R.id.fragment_general_settings_finish_btn)
    void onFinishClick() {
        updateSettings();
    }

    @OnClick(R.id.fragment_general_settings_back_btn)
    void onBackClicked() {
        close();
    }

    /**
     * The info text and the icon share this handler.
     */
    @OnClick({R.id.fragment_general_settings_offset_info_tv, R.id.fragment_general_settings_offset_control_iv})
    void onInfoDialogClick() {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setTitle(getString(R.string.dialog_offset_control_title));
        infoDialog.setContent(getString(R.string.dialog_offset_control_description));
        // The tag identifies the dialog in the child fragment manager.
        infoDialog.show(getChildFragmentManager(), "offset_control_dialog");
    }

    @OnClick({R.id.fragment_general_settings_house_fuse_info_tv, R.id.fragment_general_settings_house_fuse_iv})
    void onHouseFuseInfoClick() {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setTitle(getString(R.string.house_fuse));
        infoDialog.setContent(getString(R.string.dialog_house_fuse_description));
        infoDialog.show(getChildFragmentManager(), "house_fuse_dialog");
    }

    @OnClick(R.id.fragment_general_settings_kwp_control_iv)
    void onKWPControlInfoClick() {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setTitle(getString(R.string.dialog_kwp_title));
        infoDialog.setContent(getString(R.string.dialog_kwp_description));
        infoDialog.show(getChildFragmentManager(), "kwp_dialog");
    }

    @OnClick(R.id.fragment_general_settings_load_management_iv)
    void onLoadManagementInfoClick() {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setTitle(getString(R.string.dialog_load_management_title));
        infoDialog.setContent(getString(R.string.dialog_load_management_description));
        infoDialog.show(getChildFragmentManager(), "load_management_dialog");
    }

    private View.OnClickListener onTimeClick(TextView tvTime) {
        // The listener captures the label, so the picker both reads its starting time from that
        // label and writes the chosen time back into it.
        return (view -> showTimePickerDialog(tvTime));
    }

    private void showTimePickerDialog(TextView tvTime) {
        int hour = getHours(tvTime.getText().toString());
        int minute = getMinutes(tvTime.getText().toString());

        // The final true selects 24-hour mode, matching the HH:MM text written back.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The time is written zero-padded, so 9 and 5 become "09:05", which getHours and
                // getMinutes can split on the next open. Nothing is saved until Finish.
                tvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    private int getHours(String time) {
        if(time != null) {
            // For example, "07:30" splits into ["07","30"] and gives 7. Text without a colon gives
            // fewer than two pieces and falls back to 0.
            String[] pieces = time.split(":");
            if(pieces.length >= 2) {
                return Integer.parseInt (pieces[0]);
            }
        }
        return 0;
    }

    private int getMinutes(String time) {
        if(time != null) {
            String[] pieces = time.split(":");
            if(pieces.length >= 2) {
                // The second piece is the minute, so "07:30" gives 30.
                return Integer.parseInt(pieces[1]);
            }
        }
        return 0;
    }

    private void updateSettings() {
        // The fuse check is repeated because the fuse field may still have focus when Finish is
        // tapped, so its focus listener has not run. For example, a checked box with fuse "0" is
        // sent as false, and unchecking here fires the checkbox listener with false, so no toast
        // appears.
        if(mLoadManagement.isChecked()) {
            try {
                if(Integer.parseInt(mHouseFuseA.getText().toString()) == 0) {
                    mLoadManagement.setChecked(false);
                }
            } catch (NumberFormatException nfe) {
                mLoadManagement.setChecked(false);
            }
        }

        // isChecked is read after the correction above, so the sent flag reflects it. All other
        // values are passed as text without parsing.
        mActions.updateSettings(
                mEtOffsetWatt.getText().toString(),
                mEtKWp.getText().toString(),
                mHouseFuseA.getText().toString(),
                mLoadManagement.isChecked(),
                mTvMondayFridayFrom.getText().toString(),
                mTvMondayFridayTo.getText().toString(),
                mTvSaturdayFrom.getText().toString(),
                mTvSaturdayTo.getText().toString(),
                mTvSundayFrom.getText().toString(),
                mTvSundayTo.getText().toString());
    }

    private void showLoadManagementError() {
        Toast.makeText(getContext(), R.string.load_management_error, Toast.LENGTH_LONG).show();
        // The toast is shown before unchecking, and unchecking re-enters the checkbox listener
        // with false, which returns without acting.
        mLoadManagement.setChecked(false);
    }
}
