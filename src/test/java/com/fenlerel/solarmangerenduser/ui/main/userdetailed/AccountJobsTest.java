/*
 * Exercises the account screens reached through the menu that the dashboard's logout icon opens:
 * profile, e-mail, password, logout, deletion and support. Results are checked both on screen and
 * against mApp.me(), a user/me fetch, or a fresh login at the server. Each test starts with an
 * open helper built on openMenuItem, which sets mMain, and every text, setText and click helper
 * reads from mMain afterwards. Gallery and file pickers are answered by taking the
 * started-for-result intent from the Robolectric shadow and returning a file URI written by png
 * into the temporary folder. Native graphics mode lets decoded images be read pixel by pixel.
 */
package com.fenlerel.solarmangerenduser.ui.main.userdetailed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenlerel.solarmangerenduser.AppDriver;
import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.ui.login.LoginActivity;
import com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback.ThankYouDialog;
import com.fenlerel.solarmangerenduser.ui.widget.dialog.InfoDialog;
import com.fenlerel.solarmangerenduser.utils.Const;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Base64;

import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, e-mail, password, logout, account deletion and support request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * Files created here are deleted after each test; png writes every screenshot it makes into
     * this folder.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Rule
    public final AppDriver mApp = new AppDriver();
    /**
     * Set by openMenuItem; it stays null until that runs.
     */
    private FragmentActivity mMain;

    /** Name, photo from the gallery and a phone number with another country code are saved. */
    @Test
    public void editProfileSavesNamePhotoAndPhone() throws Exception {
        openProfile();
        // Waits for the loaded first name "Anna", so the later edits replace loaded values instead
        // of being overwritten by them.
        AppDriver.waitUntil(() -> "Anna".equals(text(R.id.fragment_user_profile_first_name_et)));
        // The loaded phone is shown in the input's mask format, with the country code in front.
        assertEquals("+41(790)000-00-0", text(R.id.widget_phone_input_et));

        // Storage permission is granted first, so tapping the photo icon leads straight to the
        // picker whose intent is read next.
        shadowOf(mMain.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        mMain.findViewById(R.id.fragment_user_profile_add_new_photo_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // The request code must equal Const.INTENT_GALLERY, because receiveResult hands the result
        // back under that code.
        assertEquals(Const.INTENT_GALLERY, pick.requestCode);
        // receiveResult delivers the result to the activity under the request code recorded for
        // pick.intent, with the picked file's URI as data.
        shadowOf(mMain).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        ImageView photo = mMain.findViewById(R.id.fragment_user_profile_photo_iv);
        // The picked image is decoded and set asynchronously, so the centre pixel of the view is
        // polled until it shows the colour of png().
        AppDriver.waitUntil(() -> centrePixel(photo) == Color.BLUE);

        mMain.findViewById(R.id.widget_phone_flag_iv).performClick();
        // The country sheet fills its list after it is shown, so the wait needs the dialog, its
        // recycler and a row that reads "Austria".
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.bottom_recycler_dialog_recycler) != null
                && withText(ShadowDialog.getLatestDialog().findViewById(R.id.bottom_recycler_dialog_recycler),
                "Austria") != null);
        Dialog countries = ShadowDialog.getLatestDialog();
        View austria = withText(countries.findViewById(R.id.bottom_recycler_dialog_recycler), "Austria");
        ((View) austria.getParent()).performClick();
        // The sheet closes once a country is chosen, and the number is typed only after that.
        AppDriver.waitUntil(() -> !countries.isShowing());
        setText(R.id.widget_phone_input_et, "1512345678");
        setText(R.id.fragment_user_profile_first_name_et, "Berta");
        setText(R.id.fragment_user_profile_last_name_et, "Meier");
        mMain.findViewById(R.id.toolbar_user_detailed_save_tv).performClick();

        // Saving leaves the profile screen, so the saved record is read only after the name field
        // has gone.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_user_profile_first_name_et) == null);
        JsonObject me = mApp.me();
        assertEquals("Berta", me.get("first_name").getAsString());
        assertEquals("Meier", me.get("last_name").getAsString());
        // The phone is stored as the digits 43 followed by the typed 1512345678, without the plus
        // sign or the mask.
        assertEquals("431512345678", me.get("phone").getAsString());
        assertTrue(me.has("avatar"));
        // A profile save leaves the sign-in address as it was.
        assertEquals(AppDriver.EMAIL, me.get("email").getAsString());
    }

    /** Rule: a first name shorter than 3 letters is refused before anything is sent. */
    @Test
    public void shortFirstNameIsRefused() throws Exception {
        openProfile();
        AppDriver.waitUntil(() -> "Anna".equals(text(R.id.fragment_user_profile_first_name_et)));
        setText(R.id.fragment_user_profile_first_name_et, "Al");
        mMain.findViewById(R.id.toolbar_user_detailed_save_tv).performClick();
        AppDriver.waitForSnackbar(mMain, mMain.getString(R.string.first_name_too_short));
        // The server still holds "Anna", so the refused name was never sent.
        assertEquals("Anna", mApp.me().get("first_name").getAsString());
    }

    /** A new e-mail is confirmed by a dialog and sent with the next Save. */
    @Test
    public void changeEmailIsSentWithSave() throws Exception {
        openProfile();
        AppDriver.waitUntil(() -> AppDriver.EMAIL.equals(text(R.id.widget_change_email_email_tv)));
        enterNewEmail("new@example.com");
        // The confirmation is an InfoDialog fragment, and its text is read only once its view
        // exists.
        AppDriver.waitUntil(() -> mMain.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof InfoDialog && f.getView() != null));
        assertEquals(mMain.getString(R.string.change_email_confirmation), dialogText(R.id.dialog_info_text_tv));
        // OK only closes the confirmation; the new address goes out with the Save tap that
        // follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_info_ok_btn).performClick();
        mMain.findViewById(R.id.toolbar_user_detailed_save_tv).performClick();
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_user_profile_first_name_et) == null);
        // Reads user/me with a token obtained for the new address.
        assertEquals("new@example.com", me("new@example.com").get("email").getAsString());
    }

    /** Rule: an invalid address is refused with a snackbar and the shown one stays. */
    @Test
    public void invalidEmailIsRefused() throws Exception {
        openProfile();
        AppDriver.waitUntil(() -> AppDriver.EMAIL.equals(text(R.id.widget_change_email_email_tv)));
        enterNewEmail("not-an-address");
        AppDriver.waitForSnackbar(mMain, mMain.getString(R.string.email_wrong));
        // The refused address is not shown; the field still holds the signed-in one.
        assertEquals(AppDriver.EMAIL, text(R.id.widget_change_email_email_tv));
    }

    /** The password is changed; the new one logs in. */
    @Test
    public void changePassword() throws Exception {
        openChangePassword();
        changePassword(AppDriver.PASSWORD, "newsecret1", "newsecret1");
        // The form closes on success, and only then is a login tried with the new password.
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.change_password_old_et) == null);
        assertEquals(200, mApp.logInAtServer(AppDriver.EMAIL, "newsecret1").code());
    }

    /** Rules: a too short field is refused in the app; a mismatch is refused by the server and shown. */
    @Test
    public void passwordErrorsAreShown() throws Exception {
        openChangePassword();
        // "short" fails the app's length check, so nothing is sent.
        changePassword(AppDriver.PASSWORD, "short", "short");
        AppDriver.waitForSnackbar(mMain, mMain.getString(R.string.password_too_short));
        // Both entries pass the length check, so the mismatch reaches the server, and the server's
        // message is shown in the snackbar.
        changePassword(AppDriver.PASSWORD, "newsecret1", "newsecret2");
        AppDriver.waitForSnackbar(mMain, "The passwords do not match.");
        // The old password still logs in, so neither attempt changed it.
        assertEquals(200, mApp.logInAtServer(AppDriver.EMAIL, AppDriver.PASSWORD).code());
    }

    /** A reset e-mail is asked for the signed-in address and the app says where it went. */
    @Test
    public void forgotPasswordWhileLoggedIn() throws Exception {
        openChangePassword();
        mMain.findViewById(R.id.change_password_forgot_btn).performClick();
        // The expected message is the string resource formatted with the signed-in address, which
        // is where the reset mail goes.
        String expected = mMain.getString(R.string.fragment_change_password_forgot_password_dialog_message,
                AppDriver.EMAIL);
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // A plain AlertDialog puts its message in android.R.id.message.
        assertEquals(expected, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                .getText().toString());
    }

    /** Logging out opens the login screen, and a new start no longer finds a token. */
    @Test
    public void logOut() throws Exception {
        openProfile();
        mMain.findViewById(R.id.fragment_user_detailed_logout_btn).performClick();
        confirmLatestDialog();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can still
        // return it below.
        AppDriver.waitUntil(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        // The main screen finishes, so the login screen is the only one left.
        assertTrue(mMain.isFinishing());
        SharedPreferences prefs = mMain.getSharedPreferences("solar_solar_manager", Context.MODE_PRIVATE);
        // Polled because the token removal need not be visible in the preferences at once.
        AppDriver.waitUntil(() -> !prefs.contains("solar_t_enc"));
        // A new launch without a stored token lands on the login screen.
        assertTrue(mApp.launch() instanceof LoginActivity);
    }

    /** Deleting the account removes it on the server and logs out. */
    @Test
    public void deleteAccount() throws Exception {
        openProfile();
        mMain.findViewById(R.id.fragment_user_detailed_delete_account_tv).performClick();
        confirmLatestDialog();
        AppDriver.waitUntil(() -> shadowOf(mMain).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        // The deleted account's credentials now get 401 from the server.
        assertEquals(401, mApp.logInAtServer(AppDriver.EMAIL, AppDriver.PASSWORD).code());
    }

    /** A support request with phone number and a screenshot is posted and thanked for. */
    @Test
    public void sendSupportRequest() throws Exception {
        openSupport();
        attachImage(png());
        // Each accepted attachment adds a thumbnail to photosContainer.
        AppDriver.waitUntil(() -> ((ViewGroup) mMain.findViewById(R.id.photosContainer)).getChildCount() > 0);
        setText(R.id.input_et, "The battery shows no data.");
        setText(R.id.input_phone_et, "+41791234567");
        mMain.findViewById(R.id.sendBtn).performClick();
        AppDriver.waitUntil(() -> mMain.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ThankYouDialog));
        // The send button is gone because the support screen closed after the post.
        assertNull(mMain.findViewById(R.id.sendBtn));
    }

    /** Rules: an empty message or phone gets a red border; attachments over 15 MB are refused. */
    @Test
    public void supportRequestValidation() throws Exception {
        openSupport();
        // The original background is kept, so assertNotSame can show that validation swapped in a
        // different drawable.
        Drawable border = mMain.findViewById(R.id.input_et).getBackground();
        mMain.findViewById(R.id.sendBtn).performClick();
        assertNotSame(border, mMain.findViewById(R.id.input_et).getBackground());
        // The phone field's background is captured after the first send, and the message is filled
        // before the second send, so only the phone rule is left to mark a field.
        border = mMain.findViewById(R.id.input_phone_et).getBackground();
        setText(R.id.input_et, "Help");
        mMain.findViewById(R.id.sendBtn).performClick();
        assertNotSame(border, mMain.findViewById(R.id.input_phone_et).getBackground());

        File big = png();
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 16 × 1024 × 1024 = 16,777,216 bytes, which is over the 15 MB limit. The PNG header
            // at the start of the file is kept.
            file.setLength(16L * 1024 * 1024);
        }
        attachImage(big);
        // With the message and phone both filled, the size limit is the only rule left to fail.
        setText(R.id.input_phone_et, "+41791234567");
        mMain.findViewById(R.id.sendBtn).performClick();
        AppDriver.waitForSnackbar(mMain, mMain.getString(R.string.size_is_too_big));
        // The send button is still there, so the request was not sent and the screen stayed open.
        assertTrue(mMain.findViewById(R.id.sendBtn) != null);
    }

    /** Rule: the picker is disabled at five screenshots and enabled again when one is removed. */
    @Test
    public void supportPickerStopsAtFiveImages() throws Exception {
        openSupport();
        for (int i = 0; i < 5; i++) attachImage(png());
        assertFalse(mMain.findViewById(R.id.cameraIv).isEnabled());
        // findViewById returns the first delete icon, which removes one of the five thumbnails.
        mMain.findViewById(R.id.deleteIv).performClick();
        assertEquals(4, ((ViewGroup) mMain.findViewById(R.id.photosContainer)).getChildCount());
        assertTrue(mMain.findViewById(R.id.cameraIv).isEnabled());
    }

    // --- steps a person takes -------------------------------------------------------------------

    private void openMenuItem(int itemId) throws Exception {
        // FragmentActivity is needed for getSupportFragmentManager in the dialog checks.
        mMain = (FragmentActivity) mApp.openMain();
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.toolbar_dashboard_logout_icon_iv) != null);
        // This icon opens a menu dialog; it does not log out directly.
        mMain.findViewById(R.id.toolbar_dashboard_logout_icon_iv).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(itemId) != null);
        ShadowDialog.getLatestDialog().findViewById(itemId).performClick();
    }

    private void openProfile() throws Exception {
        openMenuItem(R.id.profile_tv);
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.fragment_user_profile_first_name_et) != null);
    }

    private void openSupport() throws Exception {
        openMenuItem(R.id.support_tv);
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.sendBtn) != null);
    }

    private void openChangePassword() throws Exception {
        openProfile();
        mMain.findViewById(R.id.widget_change_password_change_tv).performClick();
        AppDriver.waitUntil(() -> mMain.findViewById(R.id.change_password_old_et) != null);
    }

    private void enterNewEmail(String email) {
        mMain.findViewById(R.id.widget_change_email_change_tv).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's input is found as the first EditText in its decor view, by type rather than
        // by id.
        withClass(dialog.getWindow().getDecorView(), EditText.class).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void changePassword(String old, String password, String confirmation) {
        setText(R.id.change_password_old_et, old);
        setText(R.id.change_password_new_et, password);
        setText(R.id.change_password_confirmation_et, confirmation);
        mMain.findViewById(R.id.change_password_change_btn).performClick();
    }

    /** The camera icon asks for storage, then opens the picker; the picker answers with the file. */
    private void attachImage(File image) {
        shadowOf(mMain.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        mMain.findViewById(R.id.cameraIv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mMain).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(mMain).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // Idles the main looper, so each attachment's posted work finishes before the next tap;
        // the loop of five depends on that.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Presses the positive button of the latest AlertDialog, which the logout and delete tests use
     * to confirm.
     */
    private void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    // --- reading the screen and the server ------------------------------------------------------

    private String text(int id) {
        TextView view = mMain.findViewById(id);
        // Gives null for an absent view, so the waits compare with the expected value first to
        // stay null-safe.
        return view == null ? null : view.getText().toString();
    }

    private void setText(int id, String value) {
        ((EditText) mMain.findViewById(id)).setText(value);
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the target, or null if
     * there is none.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the first view of the type in pre-order, starting with the root itself.
     */
    private static <T extends View> T withClass(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = withClass(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int centrePixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // For a 1x1 bitmap, 1 / 2 is 0, so the pixel at (0, 0) is read.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** A blue 1x1 PNG, as a picker would hand over a screenshot. */
    private File png() throws Exception {
        // Each call creates a new file, so resizing one copy leaves the others unchanged.
        File file = mFolder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"));
        }
        return file;
    }

    private JsonObject me(String email) throws Exception {
        // try-with-resources closes the Response and its body after reading.
        try (Response me = mApp.send(mApp.token(email), "GET", "user/me", null)) {
            return JsonParser.parseString(me.body().string()).getAsJsonObject();
        }
    }
}
