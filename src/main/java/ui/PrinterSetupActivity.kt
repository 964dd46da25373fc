package ui

import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.bluetooth.BluetoothPermissionRequest
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import ui.bottomsheet.BluetoothPermissionFragment
import ui.fragment.ThermalBluetoothFragment
import ui.fragment.ThermalUSBFragment
import dorneLio.ui.fragment.DorneLioFragment

/**
 * A host activity for managing printer configuration.
 *
 * This activity serves as a container for various printer-related fragments,
 * such as Bluetooth, WiFi, and USB printing.
 */
class PrinterSetupActivity : BaseActivity(),
    BluetoothPermissionFragment.PermissionResultListener {

    /**
     * Initializes the activity and sets up the primary printing fragment.
     * Configures the UI theme and establishes the container for printer interactions.
     * @param savedInstanceState The saved state from a previous session, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val pref = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // A missing or unknown app_theme falls back to the grey theme.
        val theme = when (pref.getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_Without_Action_Bar
            "grey_theme" -> R.style.Grey_Theme_Without_Action_Bar
            else -> R.style.Grey_Theme_Without_Action_Bar
        }
        // The theme must be set before super.onCreate so that views inflated from here on use it.
        setTheme(theme)
        super.onCreate(savedInstanceState)

        // Inflates the layout, verifies the fragment container and sets the content view
        val view = layoutInflater.inflate(R.layout.printer_activity_layout, null, false)
        // Fail fast if the layout has no fragment container, since every transaction below
        // replaces into it.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.fragment_container) == null) {
            val resourceName = view.resources.getResourceName(R.id.fragment_container)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // This cast assumes the root of printer_activity_layout is a LinearLayout and throws
        // ClassCastException otherwise.
        setContentView(view as LinearLayout)

        // Only on first creation; after recreation the fragment manager restores the current
        // fragment, and replacing here would discard it.
        if (savedInstanceState == null) {
            // A missing "type" extra means Bluetooth, and unknown types also end in the Bluetooth
            // fragment, but without the permission check.
            val type: String = intent.getStringExtra("type") ?: "bluetooth"
            when (type) {
                "bluetooth" -> {
                    // All four checks must pass; if any one fails, the permission screen is shown
                    // instead of the printer list.
                    if (BluetoothPermissionRequest.hasBluetoothConnectPermission(this) &&
                        BluetoothPermissionRequest.hasBluetoothScanPermission(this) &&
                        BluetoothPermissionRequest.hasLocationPermission(this) &&
                        BluetoothPermissionRequest.isBluetoothEnabled(this)
                    ) {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, ThermalBluetoothFragment())
                            .commit()
                    } else {
                        supportFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container, BluetoothPermissionFragment())
                            .commit()
                    }
                }

                "wifi" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, DorneLioFragment())
                        .commit()
                }

                "usb" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, ThermalUSBFragment())
                        .commit()
                }

                else -> {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, ThermalBluetoothFragment())
                        .commit()
                }
            }

        }
    }

    /**
     * Invoked when all required permissions are verified as granted.
     * Transitions the UI to the main thermal bluetooth interface.
     */
    override fun onAllPermissionsGranted() {
        // Swaps the permission fragment out for the Bluetooth printer fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ThermalBluetoothFragment())
            .commit()
    }

    /**
     * Invoked when a required permission has been denied.
     * Displays the permission request fragment to guide the user through the grant process.
     */
    override fun onPermissionDenied() {
        // Always puts in a fresh permission fragment, even if one is already showing.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, BluetoothPermissionFragment())
            .commit()
    }

}
