/*
 * Shows a form for changing the password and forwards input to the injected presenter, mActions.
 * onAttach injects dependencies from the application's main component. onCreateView then inflates
 * the layout, binds its views and wires the two buttons: change sends the three field values, and
 * forgot requests a reset email. The presenter answers through passwordUpdated, which clears the
 * fields and goes back, or through resetPasswordEmailSent, which shows a confirmation dialog.
 */
package com.fenlerel.solarmangerenduser.ui.main.changepassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;

import javax.inject.Inject;

public class ChangePasswordFragment extends BaseFragment<ChangePasswordFragmentContract.Actions>
                                    implements ChangePasswordFragmentContract.View {

  @Inject DialogUtils dialogUtils;
  @BindView(R.id.change_password_old_et)          EditText oldPasswordEt;
  @BindView(R.id.change_password_new_et)          EditText newPasswordEt;
  @BindView(R.id.change_password_confirmation_et) EditText confirmationPasswordEt;
  @BindView(R.id.change_password_forgot_btn)      TextView forgotPasswordBtn;
  @BindView(R.id.change_password_change_btn)      Button changeBtn;

  public static Fragment newInstance() {
    return new ChangePasswordFragment();
  }

  @Override
  public void onAttach(Context context) {

    // Injects dialogUtils and mActions from the main component; this is skipped when no activity
    // is attached yet.
    if (getActivity() != null) {
      ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
    }

    super.onAttach(context);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_change_password, container, false);
    initView(view);
    return view;
  }

  private void initView(View view) {
    // Binding must happen before the listeners are set, because they dereference the bound views.
    setUnbinder(ButterKnife.bind(this, view));

    forgotPasswordBtn.setOnClickListener(v -> mActions.forgotPassword());
    // Field text is read when the button is clicked, not at setup, so the presenter gets whatever
    // is typed at that moment.
    changeBtn.setOnClickListener(v -> mActions.updatePassword(oldPasswordEt.getText().toString(),
                                                     newPasswordEt.getText().toString(),
                                            confirmationPasswordEt.getText().toString()));
  }

  @Override
  public void passwordUpdated() {
    clearFields();
    // Clears the three password fields, then simulates a back press to leave the form.
    requireActivity().onBackPressed();
  }

  @Override
  public void resetPasswordEmailSent(String email) {
    showResetEmailSentDialog(getString(R.string.fragment_change_password_forgot_password_dialog_message, email));
  }

  private void showResetEmailSentDialog(String message) {
    // The dialog has no title and one OK button, drawn in the logout-confirm colour, that only
    // dismisses it. The second button gets an empty label and null arguments.
    dialogUtils.showDialog(getContext(),
                   "",
                      message,
                      getString(R.string.ok),
                      getResources().getColor(R.color.fragment_user_detailed_logout_button_confirm_color),
                      (dialog, which) -> dialog.dismiss(),
                      "",
                      null,
                      null,
                      true);
  }

  private void clearFields() {
    oldPasswordEt.setText("");
    newPasswordEt.setText("");
    confirmationPasswordEt.setText("");
  }

}
