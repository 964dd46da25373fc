package com.zoho.invoice.handler.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.util.PermissionHelper
import com.zoho.invoice.util.InvoiceUtil

/**
 * Base of the helpers that work for a screen. The host is the Fragment, Activity or Context the
 * helper was made for; the context, activity and fragment manager are taken from it, and intents
 * and permission requests go through it so their results come back to the host.
 */
open class BaseHandler(host: Any?) {

    private val instance: Any? = host

    /** The host's context; the application context when the host has none. */
    @JvmField
    val context: Context = InvoiceUtil.getContextOf(host)
        ?: throw IllegalStateException("No context for $host")

    /** The host's activity, or null when the host is a detached fragment or a plain context. */
    fun getActivity(): Activity? = when (instance) {
        is Fragment -> instance.activity
        is Activity -> instance
        else -> InvoiceUtil.findActivity(context)
    }

    /** The fragment manager the host shows its dialogs on: a fragment's child manager, else the activity's. */
    val fragmentManager: FragmentManager
        get() = when (instance) {
            is Fragment -> instance.childFragmentManager
            else -> (getActivity() as? FragmentActivity)?.supportFragmentManager
                ?: throw IllegalStateException("$instance has no fragment manager")
        }

    fun getSharedPreferences(name: String, mode: Int) = context.getSharedPreferences(name, mode)

    /** The root view of the host, where messages are anchored. */
    fun getAnchorView(): View? = when (instance) {
        is Fragment -> instance.view
        else -> getActivity()?.findViewById(android.R.id.content)
    }

    /**
     * Starts [intent] from the host: for a result when [requestCode] is given, else plainly; a
     * host without an activity starts it as a new task.
     */
    fun launchIntent(intent: Intent, requestCode: Int?, options: Bundle?) {
        when {
            instance is Fragment && requestCode != null -> instance.startActivityForResult(intent, requestCode, options)
            instance is Fragment -> instance.startActivity(intent, options)
            else -> {
                val activity = getActivity()
                if (activity == null) {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
                } else if (requestCode != null) {
                    activity.startActivityForResult(intent, requestCode, options)
                } else {
                    activity.startActivity(intent, options)
                }
            }
        }
    }

    /** Asks for the permissions of [type] (see PermissionHelper), through [launcher] when given. */
    fun requestPermission(type: Int, requestCode: Int, launcher: ActivityResultLauncher<Array<String>>?) {
        val permissions = PermissionHelper.getPermissions(type)
        if (launcher != null) {
            launcher.launch(permissions)
            return
        }
        when (instance) {
            is Fragment -> instance.requestPermissions(permissions, requestCode)
            else -> getActivity()?.let { ActivityCompat.requestPermissions(it, permissions, requestCode) }
        }
    }

    /**
     * Tells that a permission was refused, with a Settings action opening this app's settings
     * page (through [settingsLauncher] when given, else with [requestCode]).
     */
    fun showPermissionDeniedMessage(
        anchorView: View?,
        messageRes: Int,
        requestCode: Int?,
        settingsLauncher: ActivityResultLauncher<Intent>?,
        callback: Snackbar.Callback?
    ) {
        val view = anchorView ?: return
        val snackbar = Snackbar.make(view, messageRes, Snackbar.LENGTH_LONG)
            .setAction(R.string.zohoinvoice_android_common_settings, AppSettingsClickListener(this, settingsLauncher, requestCode))
        callback?.let { snackbar.addCallback(it) }
        snackbar.show()
    }
}
