package com.fenlerel.solarmangerenduser.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fenlerel.solarmangerenduser.AppConst

class EmailUtil {

    companion object {
        /**
         * Opens a mail app addressed to support with the subject and text filled in; does nothing
         * without an activity.
         */
        fun sendEmail(activity: Activity?, text: String, subject: String) {
            // ACTION_SENDTO with a mailto Uri offers only apps that handle mailto, that is mail
            // apps.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppConst.SUPPORT_EMAIL))
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, text)
            activity?.startActivity(Intent.createChooser(intent, null))
        }
    }
}
