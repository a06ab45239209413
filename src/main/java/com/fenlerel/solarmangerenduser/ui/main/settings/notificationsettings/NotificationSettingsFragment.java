/*
 * Shows and edits the user's notification settings: whether notifications are sent, and after what
 * time. On creation the fragment binds its views, wires the listeners and shows a warning when the
 * phone blocks this app's notifications. Once the view exists, it asks the presenter to fill it.
 * The switch shows or hides the time controls, a time picker writes an "HH h MM min" string into
 * the time field, and the finish button passes the switch state and that text to the presenter.
 */
package com.fenlerel.solarmangerenduser.ui.main.settings.notificationsettings;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;

import java.util.Objects;

public class NotificationSettingsFragment extends BaseFragment<NotificationSettingsContract.Actions>
    implements NotificationSettingsContract.View {

  @BindView(R.id.fragment_notification_send_title_tv)
  TextView sendTitleTv;
  @BindView(R.id.fragment_notification_send_switcher_sw)
  SwitchMaterial sendSwitchSw;
  @BindView(R.id.fragment_notification_send_warning_tv)
  TextView sendWarningTv;
  @BindView(R.id.fragment_notification_time_title_tv)
  TextView timeTitleTv;
  @BindView(R.id.fragment_notification_time_description_iv)
  ImageView timeDescriptionIv;
  @BindView(R.id.fragment_notification_time_edit_tv)
  TextView timeEditTv;
  @BindView(R.id.fragment_notification_settings_back_btn)
  Button backBtn;
  @BindView(R.id.fragment_notification_settings_finish_btn)
  Button finishBtn;

  public static NotificationSettingsFragment newInstance() {
    return new NotificationSettingsFragment();
  }

  /**
   * The presenter comes from the app's main component; when no activity is attached yet, injection
   * is skipped and mActions stays unset.
   */
  @Override
  public void onAttach(@NonNull Context context) {
    if (getActivity() != null) {
      ((FenleRelEndUserApp) getActivity().getApplication())
          .getMainComponent()
          .inject(this);
    }

    super.onAttach(context);
  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    android.view.View view = inflater.inflate(R.layout.fragment_notification_settings, container, false);

    // Binding must come before initView and the notification check, because both use the bound
    // fields; the returned unbinder is handed to the base class.
    setUnbinder(ButterKnife.bind(this, view));
    initView();
    // The warning reflects the system state at view creation only; it is not updated while the
    // view stays shown.
    handlePhoneNotificationsEnabledState();

    return view;
  }

  @Override
  public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Filling is requested only after onCreateView has bound the views that the display callbacks
    // write into.
    mActions.fillInfo();
  }

  private void initView() {
    sendSwitchSw.setOnCheckedChangeListener((compoundButton, checked) -> handleSwitchCheckedState(checked));
    timeEditTv.setOnClickListener(v -> showTimePicker());
    timeDescriptionIv.setOnClickListener(v ->
        showDescription(requireContext().getString(R.string.notification_settings_description)));
    backBtn.setOnClickListener(v -> close());
    // The time is sent as the text shown, for example "07 h 05 min", so the presenter receives the
    // formatted string rather than separate hours and minutes.
    finishBtn.setOnClickListener(v -> mActions.updateSettings(
        sendSwitchSw.isChecked(), timeEditTv.getText().toString()));
  }

  @Override
  public void displayEnabledState(Boolean isEnabled) {
    sendSwitchSw.setChecked(isEnabled);
  }

  @Override
  public void displaySendTime(String time) {
    timeEditTv.setText(time);
  }

  @Override
  public void openLoginActivity() {
    Intent intent = new Intent(getActivity(), LoginActivity.class);
    startActivity(intent);
    // The current activity is finished so that back does not return to these settings after login
    // opens; requireNonNull throws if the fragment has no activity.
    Objects.requireNonNull(getActivity()).finish();
  }

  @Override
  public void close() {
    if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  private void handleSwitchCheckedState(boolean checked) {
    // Turning the switch off hides the time title, help icon and time field with GONE, so they
    // take no layout space.
    int visibility = checked ? android.view.View.VISIBLE : android.view.View.GONE;

    timeTitleTv.setVisibility(visibility);
    timeDescriptionIv.setVisibility(visibility);
    timeEditTv.setVisibility(visibility);
  }

  private void showTimePicker() {
    TimePickerDialog timePickerDialog =
        new TimePickerDialog(getContext(), R.style.TimePickerTheme,
            (timePicker, hourOfDay, minute) -> {
              String time = normalizeTimeValue(hourOfDay) + " h " + normalizeTimeValue(minute) + " min";
              timeEditTv.setText(time);
            }, 12, 0, true);
    timePickerDialog.show();
  }

  /**
   * Pads single digits to two characters: 5 becomes "05", 0 becomes "00" and 12 stays "12".
   */
  private String normalizeTimeValue(int value) {
    String result;

    if (value < 10) {
      result = "0" + value;
    } else {
      result = String.valueOf(value);
    }

    return result;
  }

  private void showDescription(String content) {
    // The cast requires the fragment's context to be an AppCompatActivity, whose support fragment
    // manager shows the dialog.
    AppCompatActivity activity = (AppCompatActivity) getContext();

    InfoDialog infoDialog = new InfoDialog();
    infoDialog.setContent(content);

    infoDialog.show(activity.getSupportFragmentManager(), "info");
  }

  private void handlePhoneNotificationsEnabledState() {
    if (!checkIfNotificationsEnabled()) {
      sendWarningTv.setVisibility(android.view.View.VISIBLE);
    } else {
      sendWarningTv.setVisibility(android.view.View.GONE);
    }
  }

  /**
   * From Android O on, notifications count as enabled only when the app is allowed to post them
   * and no channel is blocked; earlier versions rely on the compat app-level check alone.
   */
  private boolean checkIfNotificationsEnabled() {
    boolean result;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager notificationManager =
          (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);

      if (!notificationManager.areNotificationsEnabled()) {
        return false;
      }

      // A single blocked channel counts as notifications being disabled
      for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
          return false;
        }
      }

      result = true;
    } else {
      NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(requireContext());
      result = notificationManagerCompat.areNotificationsEnabled();
    }

    return result;
  }
}
