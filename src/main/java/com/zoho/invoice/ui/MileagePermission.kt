/*
 * Shows the location disclosure with a continue button, then asks for fine location only if it is
 * not already held. A grant, whether it was already held or given in the system dialog, ends in
 * onGranted. onGranted either opens the trip map or just closes, depending on the mileage-options
 * extra. A refusal leaves the disclosure on screen.
 */
package com.zoho.invoice.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R

/**
 * The location disclosure shown before GPS mileage tracking: why the location is used, then the
 * permission request; once granted the trip map opens (unless opened from the mileage options,
 * which it returns to).
 */
class MileagePermission : AppCompatActivity() {

    /**
     * Registered as a property so it exists before the activity starts, which the result API
     * requires. A refusal calls nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = resources.getDimensionPixelSize(R.dimen.zf_size_15dp)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply { text = getString(R.string.zb_mileage_location_disclosure) })
            addView(Button(context).apply {
                text = getString(R.string.common_continue)
                setOnClickListener { requestLocation() }
            })
        })
    }

    private fun requestLocation() {
        // When the permission is already held, the system dialog is skipped and the result is the
        // same as a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun onGranted() {
        // Opened from the mileage options, this screen only closes so the caller carries on;
        // otherwise the trip screen's map page is opened first.
        if (!intent.getBooleanExtra(ZFConstants.FROM_MILEAGE_OPTIONS, false)) {
            startActivity(Intent(this, MapActivity::class.java)
                .putExtra(TripIntentKeys.FRAGMENT_KEY, TripIntentKeys.MAP_ACTIVITY_FRAGMENT_KEY))
        }
        finish()
    }
}
