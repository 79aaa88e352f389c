/*
 * Helpers that build and fire intents, toasts and dialogs. The update, store and share paths all
 * use one store URI made from the package name.
 */
package com.lorrivel.specialisttips.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.lorrivel.specialisttips.R
import com.lorrivel.specialisttips.ui.activities.BrowserActivity

object AppUtils {
    /** The installed versionCode. */
    @JvmStatic
    fun getAppVersion(context: Context): Int =
        @Suppress("DEPRECATION") context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun showUpdateDialog(activity: Activity) {
        DialogUtils.showUpdateDialog(activity, storeUrl(activity))
    }

    @JvmStatic
    fun showNetworkToast(context: Context) {
        Toast.makeText(context, "No network connectivity, please connect and try again", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun openGooglePlayIntent(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl(context))))
    }

    @JvmStatic
    fun sendEmail(activity: Activity) {
        // A mailto URI with the support address from resources and the app name as subject,
        // wrapped in a chooser titled Send feedback.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        activity.startActivity(Intent.createChooser(intent, "Send feedback"))
    }

    @JvmStatic
    fun IsTelegramInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun ShareApp(activity: Activity) {
        // Shares plain text, with the store URI as the body and the app name as the subject,
        // through a chooser.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, storeUrl(activity))
        activity.startActivity(Intent.createChooser(intent, "Share via"))
    }

    @JvmStatic
    fun OpenPremuimLink(activity: Activity, url: String, title: String, subtitle: String) {
        val bundle = Bundle()
        // The intent carries the URL under BrowserActivity.PARAM_URL and the title under
        // news_title.
        bundle.putString(BrowserActivity.PARAM_URL, url)
        bundle.putString("news_title", title)
        ActivityLauncher.startActivityWithData(activity, BrowserActivity::class.java, bundle)
    }

    /**
     * The package name is the id parameter, so the link follows whatever package the app is
     * installed as.
     */
    private fun storeUrl(context: Context) = "market://details?id=" + context.packageName
}
