/*
 * Shows two non-cancelable Material dialogs on an Activity. In one, Okay closes the activity. In
 * the other, Update opens the given link and then closes the activity. Cancel in either dialog
 * only dismisses it and leaves the activity running. Because setCancelable is false, back presses
 * and outside taps cannot close either dialog, so the user must pick a button.
 */
package com.lorrivel.specialisttips.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.lorrivel.specialisttips.R
import dev.shreyaspatil.MaterialDialog.MaterialDialog

object DialogUtils {
    fun showDialog(
        context: Activity,
        title: String,
        message: String
    ) {
        val dialog = MaterialDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Okay", R.drawable.ic_right_check_mark) { dialogInterface, which ->
                dialogInterface.dismiss()
                // Finishing here is why the method needs an Activity rather than a plain Context.
                context.finish()
            }
            .setNegativeButton("Cancel", R.drawable.ic_fail_tip_mark) { dialogInterface, which ->
                dialogInterface.dismiss()
            }
            .build()
        dialog.show()
    }

    fun showUpdateDialog(
        context: Activity,
        updateUrl: String
    ) {
        val dialog = MaterialDialog.Builder(context)
            .setTitle("Your App is outdated")
            .setMessage("This App version is outdated kindly update App on Play Store to continue using...")
            .setCancelable(false)
            .setPositiveButton("Update", R.drawable.ic_right_check_mark) { dialogInterface, which ->

                //open the update link
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl))
                // The link is launched before finish(), so the activity is still alive to start
                // the viewing app.
                context.startActivity(intent)
                dialogInterface.dismiss()
                context.finish()
            }
            .setNegativeButton("Cancel", R.drawable.ic_fail_tip_mark) { dialogInterface, which ->
                dialogInterface.dismiss()
            }
            .build()
        dialog.show()
    }
}
