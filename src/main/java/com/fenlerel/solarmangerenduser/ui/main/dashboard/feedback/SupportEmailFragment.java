/*
 * Collects a support message, a phone number and up to five image files, and passes them to the
 * injected actions object for sending. Images come from the system content picker, which opens
 * once storage read access is confirmed; each returned URI is turned into a file path, added to
 * imageList, and the whole list is redrawn in ImageListView. imageList is shared by the picker,
 * the delete callback and the send button, and the picker icon is disabled when the list reaches
 * five and re-enabled on any delete. Empty fields get a red border when focus leaves them and when
 * the presenter rejects a send. completeFlow leaves the screen and then notifies the hosting
 * activity through Listener.
 */
package com.fenlerel.solarmangerenduser.ui.main.dashboard.feedback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fenlerel.solarmangerenduser.R;
import com.fenlerel.solarmangerenduser.FenleRelEndUserApp;
import com.fenlerel.solarmangerenduser.ui.base.BaseFragment;
import com.fenlerel.solarmangerenduser.utils.ImageFilePath;

import java.io.File;
import java.util.ArrayList;

public class SupportEmailFragment extends BaseFragment<SupportEmailContract.Actions> implements SupportEmailContract.View {

    /**
     * Request code for the picker; onActivityResult matches on the literal 1000, so the two values
     * must stay equal.
     */
    private static int PICK_PHOTO = 1000;
    /**
     * Request code for the storage permission prompt; onRequestPermissionsResult opens the picker
     * only for this code.
     */
    private static int REQUEST_CODE = 100;

    public static SupportEmailFragment createInstance() {
        SupportEmailFragment fragment = new SupportEmailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Cap on attached images: handleImage disables the picker when the list size equals this
     * value.
     */
    private static int MAX_IMAGES_COUNT = 5;

    private ImageListView imageListView;
    private ArrayList<File> imageList;

    private ImageView addImageIcon;
    private EditText messageInput;
    private EditText phoneInput;
    private Button sendButton;

    private Listener mListener;

    @Override
    public void onAttach(Context context) {
        // Injection sets mActions before super.onAttach runs; the hosting activity must implement
        // Listener, or the cast throws ClassCastException.
        Context mContext = getActivity();
        if (mContext != null) {
            ((FenleRelEndUserApp) getActivity().getApplication()).getMainComponent().inject(this);
            mListener = (Listener) getActivity();
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_support_email, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new list is made each time the view is created, so images picked before the view is
        // recreated are not kept.
        imageList = new ArrayList<>();

        imageListView = (ImageListView) view.findViewById(R.id.photosContainer);

        // After a delete the list is below the cap again, so the picker is re-enabled before the
        // list is redrawn.
        imageListView.setOnItemDeleteClick(index -> {
            imageList.remove(index);
            enableImagePicker();
            imageListView.setImages(imageList);
        });

        addImageIcon = (ImageView) view.findViewById(R.id.cameraIv);
        addImageIcon.setOnClickListener(v -> checkPermissionAndOpenPicker());

        messageInput = (EditText) view.findViewById(R.id.input_et);
        phoneInput = (EditText) view.findViewById(R.id.input_phone_et);

        sendButton = (Button) view.findViewById(R.id.sendBtn);
        // The raw text is sent without checks here; the presenter checks for empty fields and
        // calls back showEmptyMessageError or showEmptyPhoneError.
        sendButton.setOnClickListener(v -> mActions.sendReport(messageInput.getText().toString(), phoneInput.getText().toString(), imageList));

        // When focus leaves the field, an empty value gets the red error border and any other
        // value gets the normal black border back.
        messageInput.setOnFocusChangeListener((_view, hasFocus) -> {
            if (!hasFocus) {
                if (messageInput.getText().toString().isEmpty()) showEmptyMessageError();
                else hideEmptyMessageError();
            }
        });

        phoneInput.setOnFocusChangeListener((_view, hasFocus) -> {
            if (!hasFocus) {
                if (phoneInput.getText().toString().isEmpty()) showEmptyPhoneError();
                else hideEmptyPhoneError();
            }
        });


        view.findViewById(R.id.toolbar_feedback_back_iv).setOnClickListener(view1 -> {
            ((Activity) getContext()).onBackPressed();
        });
    }

    private void startPickupImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker result is handled; a cancelled pick or a result with null data adds
        // nothing.
        switch (requestCode) {
            case 1000:
                if (resultCode == Activity.RESULT_OK) {
                    if (null == data) return;
                    Uri originalUri = data.getData();
                    handleImage(originalUri);
                }
        }
    }

    private void handleImage(Uri uri) {
        // ImageFilePath turns the content URI into a file-system path, which is wrapped as the
        // File sent with the report.
        String path = ImageFilePath.getPath(getContext(), uri);
        File imageFile = new File(path);
        imageList.add(imageFile);
        // Example: the fifth image makes the size 5, so the icon is disabled and drawn at half
        // opacity; deleting one brings the size to 4, and the delete callback enables the icon
        // again.
        if (imageList.size() == MAX_IMAGES_COUNT) disableImagePicker();
        imageListView.setImages(imageList);
    }

    private void disableImagePicker() {
        addImageIcon.setEnabled(false);
        addImageIcon.setAlpha(0.5f);
    }

    private void enableImagePicker() {
        addImageIcon.setEnabled(true);
        addImageIcon.setAlpha(1f);
    }

    @Override
    public void showEmptyMessageError() {
        // Replaces the background with a transparent fill and a 4-pixel stroke in the error
        // colour; hideEmptyMessageError restores the black border drawable.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        shape.setStroke(4, ContextCompat.getColor(getContext(), R.color.color_device_error_background));
        messageInput.setBackground(shape);
    }

    @Override
    public void showEmptyPhoneError() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        shape.setStroke(4, ContextCompat.getColor(getContext(), R.color.color_device_error_background));
        phoneInput.setBackground(shape);
    }

    @Override
    public void showSizeIsTooMuchError() {
        showSnackBar(R.string.size_is_too_big);
    }

    private void hideEmptyMessageError() {
        messageInput.setBackgroundResource(R.drawable.rectangle_border_black);
    }

    private void hideEmptyPhoneError() {
        phoneInput.setBackgroundResource(R.drawable.rectangle_border_black);
    }

    @Override
    public void completeFlow() {
        // The screen is closed first, and the listener is called only if the activity was present
        // at attach time.
        getActivity().onBackPressed();
        if (mListener != null) mListener.onEmailSent();
    }

    private void checkPermissionAndOpenPicker() {

        // Runtime permissions apply from API 23 (M) on. Below that, the picker opens at once.
        // Otherwise, permission is requested, and the grant is handled in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startPickupImage();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE);
            }
        } else {
            startPickupImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is empty when the permission request was cancelled
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startPickupImage();
        }
    }

    /**
     * Implemented by the hosting activity, cast in onAttach, and called once a send succeeds.
     */
    public interface Listener {
        void onEmailSent();
    }
}
