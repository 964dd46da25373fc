package com.zoho.invoice.modules.mainNavigation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import analytics.ModuleNavigator
import app.notifications.NotificationPermissionHelper
import com.zoho.erp.retail.R
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.common.DialogClickHandler
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.util.DialogUtils

/**
 * The app's shell: a navigation drawer around the list container, the details pane (tablets) and
 * a compose container. Modules open inside it through ModuleNavigator; the module to show first
 * comes in the "action" extra (home when absent).
 */
class MainNavigationActivity : Hilt_MainNavigationActivity() {

    companion object {
        /** Request code of screens the shell starts for a result. */
        const val REQUEST_CODE = 1

        /** Tag of the arrow views that expand and collapse the drawer's module groups. */
        const val GROUP_DROP_DOWN_TAG = "group_drop_down"

        /** Every group drop-down arrow under root, in layout order. */
        @JvmStatic
        fun findGroupDropDowns(root: View): List<View> {
            val found = ArrayList<View>()
            if (root.tag == GROUP_DROP_DOWN_TAG) found.add(root)
            if (root is ViewGroup) {
                for (i in 0 until root.childCount) found.addAll(findGroupDropDowns(root.getChildAt(i)))
            }
            return found
        }
    }

    /** The drawer's navigation view. */
    lateinit var mNavigationViewBinding: ViewBinding

    lateinit var notificationPermissionHelper: NotificationPermissionHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_navigation)
        val navView: View = ActivityCompat.requireViewById(this, R.id.nav_view)
        mNavigationViewBinding = ViewBinding { navView }
        val tint = ContextCompat.getColorStateList(this, R.color.zp_nav_icon_tint)
        for (view in findGroupDropDowns(navView)) {
            if (view is ImageView) view.imageTintList = tint
        }

        notificationPermissionHelper = NotificationPermissionHelper(this)
        notificationPermissionHelper.host = this

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
                if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                } else if (supportFragmentManager.backStackEntryCount <= 1) {
                    // The first screen (the home) is the shell's root: back leaves the app, not an empty shell.
                    finish()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })

        if (savedInstanceState == null) {
            if (intent.getStringExtra("action") == "push_notification") {
                openPushNotification()
            } else {
                ModuleNavigator.navigateToModule(null, intent.getStringExtra("action") ?: "home", this)
            }
            requestNotificationPermissionIfNeeded()
        }
    }

    /**
     * A tapped push notification (NotificationHelper's intent, action "push_notification"): the home,
     * then the entity its rfid names ("org id/entity type/entity id/notification type"), which
     * NotificationHandler opens; a notification that stands for several messages has no rfid and
     * stays on the home.
     */
    private fun openPushNotification() {
        ModuleNavigator.navigateToModule(null, "home", this)
        val rfid = intent.getStringExtra("push_notification_rfid")
        if (!rfid.isNullOrEmpty()) {
            val handler = NotificationHandler(this)
            handler.pushData = rfid.split("/").toTypedArray()
            handler.handleNotification()
        }
    }

    /** Asks for the notification permission (Android 13+) unless the user dismissed the prompt. */
    private fun requestNotificationPermissionIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
            !notificationPermissionHelper.isBottomSheetDismissed()
        ) {
            notificationPermissionHelper.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            updateNotificationPermissionState()
        }
    }

    fun onNotificationPermissionResult(isGranted: Boolean) {
        storePushPermission(isGranted)
        updateNotificationPermissionState()
    }

    /** Brings the user's push-notification setting in line with what the system allows. */
    fun updateNotificationPermissionState() {
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        if (!granted) storePushPermission(false)
    }

    private fun storePushPermission(allowed: Boolean) {
        val zuid = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("zuid", "")
        getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .putPreferenceValue("user_push_notification_permission$zuid", allowed)
    }

    /** Tells the user the sign-in scopes could not be enhanced silently; proceed retries. */
    fun showScopeEnhanceAlert() {
        DialogUtils.showAlertDialogWithResIds(
            this,
            getString(R.string.zb_seamless_enhancement_failed_title),
            getString(R.string.zb_seamless_enhancement_failed_msg),
            R.string.zb_proceed,
            R.string.zohoinvoice_android_common_cancel,
            DialogClickHandler(this, 3),
            null
        )
    }
}
