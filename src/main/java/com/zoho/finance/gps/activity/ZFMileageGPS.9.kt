package com.zoho.finance.gps.activity

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Build
import android.os.PowerManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import cart.ui.DialogClickHandler
import com.google.android.gms.maps.OnMapReadyCallback
import com.zoho.erp.retail.R
import databinding.MileageGpsBinding

@StabilityInferred(parameters = 0)
abstract class ZFMileageGPS : AppCompatActivity(), OnMapReadyCallback {
    lateinit var mBinding: MileageGpsBinding

    var gpsActive = false
    var enableLocationHidden = false
    var batteryOptimizationHidden = false
    var activityRecognitionGranted = false
    var canShowOsUpdateDialog = true

    // Refreshes the screen's views from the GPS and power-save state
    fun updateGpsViews() {
        // Branch order matters: an enabled GPS wins even when every flag in the next branch is
        // also true.
        when {
            isGpsEnabled() -> {
                updateBottomLayout(true)
                showProgress(this)
                setCardVisibility(true)
                updateGpsStatusViews(true)
                restoreTrackingState(true, true)
            }

            // Reached only when isGpsEnabled() is false and all four flags are set; clearing any
            // flag falls through to the else branch.
            gpsActive && enableLocationHidden && batteryOptimizationHidden && activityRecognitionGranted -> {
                updateBottomLayout(true)
                updateGpsStatusViews(true)
                setCardVisibility(false)
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                if (powerManager.isPowerSaveMode) {
                    showProgress(this)
                } else {
                    mBinding.powerSaveLayout.visibility = View.GONE
                }
                if (canShowOsUpdateDialog){
                    // Warn about updating the OS on Android 10 or below
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        val sharedPreferences : SharedPreferences = getSharedPreferences(
                            "UserPrefs",
                            Context.MODE_PRIVATE
                        )
                        // Defaults to true, so the warning shows until this key is stored as
                        // false; this method never writes it.
                        val canShowDialog = sharedPreferences.getBoolean("can_show_update_os_dialog",true)
                        if (canShowDialog) {
                            val title = getString(R.string.zohofinance_common_warning)
                            val message = getString(R.string.zf_gps_android_os_update_warning)
                            val handler = DialogClickHandler(this, 2)
                            val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(message).create()
                            dialog.setButton(
                                DialogInterface.BUTTON_POSITIVE,
                                getString(R.string.zohoinvoice_android_common_ok),
                                handler
                            )
                            dialog.show()
                        }
                    }
                    // Cleared whatever the SDK level or stored preference, so the check runs at
                    // most once per instance of this activity.
                    canShowOsUpdateDialog = false
                }
            }

            else -> {
                updateBottomLayout(false)
                showProgress(this)
                setCardVisibility(false)
                updateGpsStatusViews(false)
            }
        }
        // Runs after every branch, so the warning always tracks the current power-save mode.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        mBinding.powerSaveWarning.visibility = if (powerManager.isPowerSaveMode) View.VISIBLE else View.GONE
    }
}
