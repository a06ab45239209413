/*
 * Shows and edits the signed-in user's profile: first and last name, photo, email and phone, plus
 * logout and account deletion. The fragment forwards user input to an injected presenter
 * (mActions) through UserDetailedFragmentContract.Actions. The presenter answers through the View
 * methods displayUser, userUpdated and logout. Injection happens in onAttach, view binding in
 * initView, and loading in onViewCreated, so mActions and the bound views exist before the first
 * presenter callback. Navigation after logout or a password-change request is left to the host
 * activity through the Listener interface.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.data.model.local.User;
import com.fenlerel.solarmangerenduser.ui.base.BaseActivity;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.ui.toolbar.UserDetailedToolbar;
import com.fenlerel.solarmangerenduser.ui.widget.ChangeEmailWidget;
import com.fenlerel.solarmangerenduser.ui.widget.ChangePasswordWidget;
import com.fenlerel.solarmangerenduser.ui.widget.PhoneNumberWidget;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.ChooseCountryDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.utils.CommonUtils;
import com.fenlerel.solarmangerenduser.utils.DialogUtils;
import com.fenlerel.solarmangerenduser.utils.GlideUtils;

import javax.inject.Inject;
import com.fenlerel.solarmangerenduser.utils.Const;

public class UserDetailedFragment extends BaseFragment<UserDetailedFragmentContract.Actions>
        implements UserDetailedFragmentContract.View, UserDetailedToolbar.UserDetailedToolbarListener,
        ChangeEmailWidget.ChangeEmailWidgetListener, ChangePasswordWidget.ChangePasswordWidgetListener {

    /**
     * Filled by the members injector when onAttach injects this fragment.
     */
    @Inject
    DialogUtils dialogUtils;

    @BindView(R.id.fragment_user_profile_first_name_et) EditText firstNameEt;
    @BindView(R.id.fragment_user_profile_last_name_et) EditText lastNameEt;
    @BindView(R.id.fragment_user_profile_photo_iv) ImageView photoIv;
    @BindView(R.id.fragment_user_profile_add_new_photo_iv) ImageView addPhotoIv;
    @BindView(R.id.fragment_user_profile_toolbar) UserDetailedToolbar toolbar;
    @BindView(R.id.fragment_user_profile_change_email_widget) ChangeEmailWidget changeEmailWidget;
    @BindView(R.id.fragment_user_profile_change_password_widget) ChangePasswordWidget changePasswordWidget;
    @BindView(R.id.fragment_user_profile_phone_et) PhoneNumberWidget phoneNumberWidget;
    @BindView(R.id.fragment_user_detailed_delete_account_tv) TextView deleteBtn;
    @BindView(R.id.fragment_user_detailed_logout_btn) Button logoutBtn;
    @BindView(R.id.fragment_user_detailed_version_tv) TextView versionTv;

    /**
     * The host activity, cast once in onAttach; it stays null if no activity was available at
     * attach time.
     */
    private Listener listener;

    public static Fragment newInstance() {
        return new UserDetailedFragment();
    }

    /**
     * Injection runs before anything reads mActions; onViewCreated calls mActions.loadUser, so
     * this step must not be moved after view creation.
     */
    @Override public void onAttach(Context context) {
        if (getActivity() != null) ((FenleRelEndUserApp) getActivity().getApplication())
                .getMainComponent().inject(this);
        super.onAttach(context);
        if (getActivity() != null) {
            // The host activity must implement Listener, otherwise this cast throws
            // ClassCastException.
            listener = (Listener) getActivity();
        }
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.fragment_user_detailed, container, false);
        initView(mRootView);
        return mRootView;
    }

    private void initView(View view) {
        // Binding must come first because every following line uses bound fields; the unbinder is
        // handed to the base class to release the views later.
        setUnbinder(ButterKnife.bind(this, view));
        toolbar.setEndUserProfileToolbarListener(this);
        toolbar.setTitleText(R.string.user_detailed_toolbar_title);
        changeEmailWidget.setChangeEmailListener(this);
        changePasswordWidget.setChangePasswordListener(this);
        // Tapping the flag lets the user pick a country, which is then applied to the phone number
        // widget.
        phoneNumberWidget.setFlagClickListener(view1 -> openChooseCountryDialogForPhoneNumber());
        logoutBtn.setOnClickListener(v -> showLogOutDialog());
        deleteBtn.setOnClickListener(v -> showDeleteDialog());
        // The version shown is this fixed literal passed into the formatted string resource, not a
        // value read from the installed package.
        versionTv.setText(requireContext().getString(R.string.user_detailed_version, "1.5.18"));
    }

    /**
     * Loading starts only once the view exists, so displayUser always finds bound views.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActions.loadUser();
    }

    /**
     * Called by the toolbar's save action. The photo is read back as a bitmap, so the drawable in
     * photoIv must be a BitmapDrawable. The presenter may still reject short names, and on success
     * it calls userUpdated.
     */
    @Override public void onSave() {
        clearFocus();
        mActions.updateUser(firstNameEt.getText().toString(), lastNameEt.getText().toString(),
                ((BitmapDrawable) photoIv.getDrawable()).getBitmap(), changeEmailWidget.getTextValue(),
                phoneNumberWidget.getPhoneNumber());
    }

    /**
     * A successful save leaves the screen by simulating the back press on the host activity.
     */
    @Override public void userUpdated() {
        if (getActivity() != null) getActivity().onBackPressed();
    }

    /**
     * Fills the form from the loaded user, and the avatar is loaded as a circle with a placeholder
     * shown in its place.
     */
    @Override public void displayUser(User user) {
        firstNameEt.setText(user.getFirstName());
        lastNameEt.setText(user.getLastName());
        changeEmailWidget.setText(user.getEmail(), true);
        phoneNumberWidget.setPhoneNumber(user.getPhone());
        GlideUtils.loadImageCircle(getContext(), user.getAvatar(), R.drawable.user_photo_placeholder, photoIv);
    }

    /**
     * Reached from the logout dialog and from the presenter after an account deletion succeeds, so
     * both paths clear the session first and then let the host navigate.
     */
    @Override public void logout() {
        mActions.logOut();
        if (listener != null) {
            listener.onLogout();
        }
    }

    /**
     * The Save button passes the typed text to changeEmailWidget.changeEmail. The keyboard Done
     * action only sets the widget's text and closes the dialog, so the two paths do not behave the
     * same.
     */
    private void showEditableAlertDialog() {
        EditText edittext = configureEditTextFoAlertDialog();

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        AlertDialog dialog = alert.create();
        dialog.setView(edittext);
        dialog.setTitle(R.string.change_email);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.save), (dialogInterface, i) ->
                changeEmailWidget.changeEmail(edittext.getText().toString(), true));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());

        alert.setCancelable(true);
        if (dialog.getWindow() != null)
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        edittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                changeEmailWidget.setText(edittext.getText().toString(), true);
                dialog.cancel();
            }
            // Returning false leaves the event unconsumed, so the keyboard's default Done handling
            // still runs after the dialog is cancelled.
            return false;
        });

        // The dialog's buttons exist only after show(), so they are looked up and recoloured
        // afterwards; before showing, getButton would return null.
        dialog.show();
        Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button buttonNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (buttonPositive != null)
            buttonPositive.setTextColor(getResources().getColor(R.color.fragment_user_detailed_logout_button_confirm_color));
        if (buttonNegative != null)
            buttonNegative.setTextColor(getResources().getColor(R.color.dialog_cancel_button_color));
    }

    /**
     * Builds the input for the change-email dialog: email input type, Done as the keyboard action,
     * and a tinted underline; focus is requested so the always-visible keyboard targets it.
     */
    private EditText configureEditTextFoAlertDialog() {
        EditText edittext = new EditText(getContext());
        edittext.setHint(R.string.new_email);
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edittext.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edittext.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.fragment_user_detailed_logout_button_confirm_color)));
        edittext.requestFocus();
        return edittext;
    }

    /**
     * Shows a country picker as a child dialog; the chosen country is forwarded to the phone
     * number widget.
     */
    private void openChooseCountryDialogForPhoneNumber() {
        ChooseCountryDialog dialog = ChooseCountryDialog.newInstance();
        dialog.setListener(country -> phoneNumberWidget.setCountry(country));
        dialog.show(getChildFragmentManager(), "ChooseCountryDialog");
    }

    /**
     * Opens the gallery at once when read-storage permission is held; otherwise it asks for the
     * permission with REQUEST_PERMISSION_GALLERY, and onRequestPermissionsResult opens the gallery
     * once it is granted.
     */
    @OnClick(R.id.fragment_user_profile_add_new_photo_iv)
    void addPhoto() {
        if (getActivity() != null) {
            if (((BaseActivity) getActivity()).hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                CommonUtils.galleryIntent(getActivity());
            } else {
                ((BaseActivity) getActivity()).requestPermissionsSafely(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Const.REQUEST_PERMISSION_GALLERY);
            }
        }
    }

    /**
     * Every result that carries an intent is treated as a picked image, whatever the request or
     * result code; its URI is loaded into photoIv, which onSave later reads as a bitmap.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker delivers no intent
        if (data == null) return;
        GlideUtils.loadImageCircle(getContext(), data.getData(), R.drawable.user_photo_placeholder, photoIv);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked and the request code is not compared, so any
        // granted single-permission request opens the gallery.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && getActivity() != null)
            CommonUtils.galleryIntent(getActivity());
    }

    /**
     * Confirming runs logout(), the same path used after an account deletion; cancelling only
     * dismisses the dialog.
     */
    private void showLogOutDialog() {
        DialogUtils.showDialog(getContext(), getString(R.string.logout), getString(R.string.logout_description),
                getString(R.string.logout), getResources().getColor(R.color.fragment_user_detailed_logout_button_confirm_color), (dialog, which) -> logout(),
                getString(R.string.cancel), getResources().getColor(R.color.dialog_cancel_button_color), (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Confirming asks the presenter to delete the account; the presenter calls logout() on this
     * view when the deletion succeeds.
     */
    private void showDeleteDialog() {
        DialogUtils.showDialog(getContext(), getString(R.string.dialog_delete_title), getString(R.string.dialog_delete_description),
                getString(R.string.yes), getResources().getColor(R.color.fragment_user_detailed_logout_button_confirm_color), (dialog, which) -> mActions.deleteUser(),
                getString(R.string.no), getResources().getColor(R.color.dialog_cancel_button_color), (dialog, which) -> dialog.dismiss(), true);
    }

    /**
     * Clearing focus from the name fields and hiding the keyboard before saving keeps the keyboard
     * from staying open over the next screen.
     */
    private void clearFocus() {
        firstNameEt.clearFocus();
        lastNameEt.clearFocus();
        hideKeyboard();
    }

    /**
     * Callback from the email widget; it opens the editable email dialog.
     */
    @Override public void onChangeEmail() {
        showEditableAlertDialog();
    }

    @Override
    public void onEmailNotValid() {
        // Callback from the email widget when the entered address fails its validation.
        showSnackBar(R.string.email_wrong);
    }

    /**
     * After an email change, an info dialog with the confirmation text is shown on the activity's
     * fragment manager with an empty tag.
     */
    @Override public void onEmailChanged() {
        InfoDialog infoDialog = new InfoDialog();
        infoDialog.setContent(getString(R.string.change_email_confirmation));
        infoDialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    /**
     * Password changes are handled entirely by the host; the request is silently dropped when no
     * host listener was captured.
     */
    @Override
    public void onChangePassword() {
        if (listener == null) return;
        listener.onChangePassword();
    }

    /**
     * The host activity must implement this; onAttach casts the activity to it.
     */
    public interface Listener {
        void onLogout();

        void onChangePassword();
    }
}
