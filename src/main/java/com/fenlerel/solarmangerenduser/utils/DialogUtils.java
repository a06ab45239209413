/*
 * Builds and shows alert dialogs and a blocking loading dialog. The String-message overloads chain
 * down, filling in defaults: an OK label from resources, no cancel button, cancelable, and dark
 * gray button text. They end in the last overload, which colors the buttons after show. The
 * SpannableString overload stands apart and makes links in its message clickable. In each variant
 * a button appears only when its label is non-empty, and pressing it dismisses the dialog before
 * the optional listener runs.
 */
package com.fenlerel.solarmangerenduser.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenlerel.solarmangerenduser.R;

public class DialogUtils {

    public static void showDialog(Context context, String title, String message) {
        // Shortest form: a single OK button whose press only closes the dialog.
        showDialog(context, title, message, context.getResources().getString(R.string.ok), null);
    }

    public static void showDialog(Context context, String title, String message,
                                  String okButtonName, final DialogInterface.OnClickListener okListener) {
        showDialog(context, title, message, okButtonName, okListener, null, null);
    }

    public static void showDialog(Context context, String title, String message,
                                  String okButtonName, final DialogInterface.OnClickListener okListener,
                                  String cancelButtonName, final DialogInterface.OnClickListener cancelListener) {
        showDialog(context, title, message, okButtonName, okListener, cancelButtonName, cancelListener, true);
    }

    /**
     * The message keeps its spans, and after show the message view gets LinkMovementMethod so that
     * tapping a link span runs it. Unlike the String overloads, this one always sets the title and
     * leaves the button colors at the theme defaults.
     */
    public static void showDialog(Context context, String title, SpannableString message,
                                  String okButtonName, final DialogInterface.OnClickListener okListener,
                                  String cancelButtonName, final DialogInterface.OnClickListener cancelListener,
                                  boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);

        if (!TextUtils.isEmpty(okButtonName)) {
            builder.setPositiveButton(okButtonName, (dialog, which) -> {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(dialog, which);
                }
            });
        }

        if (!TextUtils.isEmpty(cancelButtonName)) {
            builder.setNegativeButton(cancelButtonName, (dialog, which) -> {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, which);
                }
            });
        }

        AlertDialog dialog = builder.create();
        // One flag governs both the back button and taps outside the dialog.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        dialog.show();

        // The message view is looked up after show(), when the dialog content is in place. If it
        // is not found, link handling is skipped.
        TextView msgTxt = dialog.findViewById(android.R.id.message);
        if (msgTxt != null) {
            msgTxt.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public static void showDialog(Context context, String title, String message,
                                  String okButtonName, final DialogInterface.OnClickListener okListener,
                                  String cancelButtonName, final DialogInterface.OnClickListener cancelListener,
                                  boolean isCancelable) {
        // Fills in dark gray for both button texts.
        showDialog(context, title, message, okButtonName, Color.DKGRAY, okListener, cancelButtonName,
                Color.DKGRAY, cancelListener, isCancelable);
    }

    public static void showDialog(Context context, String title, String message,
                                  String okButtonName, Integer okButtonColor, final DialogInterface.OnClickListener okListener,
                                  String cancelButtonName, Integer cancelButtonColor, final DialogInterface.OnClickListener cancelListener,
                                  boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title is set only when non-empty, so a blank title adds no empty title area.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);

        if (!TextUtils.isEmpty(okButtonName)) {
            builder.setPositiveButton(okButtonName, (dialog, which) -> {
                dialog.dismiss();
                if (okListener != null) {
                    okListener.onClick(dialog, which);
                }
            });
        }

        if (!TextUtils.isEmpty(cancelButtonName)) {
            builder.setNegativeButton(cancelButtonName, (dialog, which) -> {
                dialog.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, which);
                }
            });
        }

        // The dialog-level setCancelable below runs after create, and its isCancelable value is
        // the one that takes effect.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);

        dialog.show();

        // The buttons can be fetched only after show(), so the colors are applied here. A null
        // color leaves the theme's text color.
        if (okButtonColor != null) {
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (okButton != null) {
                okButton.setTextColor(okButtonColor);
            }
        }

        if (cancelButtonColor != null) {
            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (cancelButton != null) {
                cancelButton.setTextColor(cancelButtonColor);
            }
        }
    }

    /**
     * Shows an indeterminate spinner with an empty title and message. Neither the back button nor
     * an outside tap closes it, so the caller must keep the returned dialog and dismiss it.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = ProgressDialog.show(context, "", "");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }
}
