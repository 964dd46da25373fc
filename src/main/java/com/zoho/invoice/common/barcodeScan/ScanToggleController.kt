/*
 * Turns the in-place barcode scanner on and off for a scan screen fragment, keeping a scan flag,
 * the button icon and the scan layout's visibility in step. setScanEnabled sets the flag, reposts
 * autoDisableRunnable on the main thread and publishes the flag to child fragments under
 * "enable_scan_result". toggleScanner then swaps in a fresh camera fragment when permission is
 * granted. Barcodes reach onBarcodeScanDetected through the scan controller set up in init, but
 * only while the flag is on.
 */
package com.zoho.invoice.common.barcodeScan

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.activity.MultiTaskRunnable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.databinding.BarcodeScanBinding
import barcodeScan.NativeScanItemSelFragment
import barcodeScan.ScanResultListener
import barcodeScan.ValueHolder
import com.zoho.erp.retail.R

class ScanToggleController (
    val fragment: NativeScanItemSelFragment,
    var scanLayout: BarcodeScanBinding?,
    var scanButton: ImageButton?
) : BarcodeScanHandler(fragment) {

    private var scanEnabled  = false
    var listener: ValueHolder?=null
    var showMoreIcon  = false
    val entityType: String? = "invoices"

    /** Set by the scan screen once the search for a scanned barcode is done. */
    var barcodeSearchCompleted = true
    private val handler = Handler(Looper.getMainLooper())
    private val autoDisableRunnable = MultiTaskRunnable(this, 6)
    var canShowEnabledIcon = true
    var canShowCloseIcon = true
    val vibrationEnabled: Boolean
    val soundEnabled: Boolean


    /**
     * Both feedback preferences are read once at construction and default to true when unset, so
     * later changes are not seen by this instance.
     */
    init {
        val prefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        vibrationEnabled = prefs.getBoolean("is_scan_vibration_enabled", true)
        soundEnabled = prefs.getBoolean("is_scan_sound_enabled", true)
        setupClickListeners()
    }

    /** Whether the in-place scanner is currently taking barcodes. */
    fun isScanEnabled(): Boolean = scanEnabled

    fun setScanEnabled(enabled: Boolean) {
        // Removing the earlier post first keeps at most one callback pending, due 500 ms after the
        // latest enabling call. Disabling leaves none pending.
        handler.removeCallbacks(autoDisableRunnable)
        this.scanEnabled = enabled
        if (enabled) {
            handler.postDelayed(autoDisableRunnable, 500)
        }
        // The argument is the inverse of the new flag: enabling passes false and picks the
        // disabled drawable, and disabling passes true.
        updateButtonBackground(!scanEnabled)
        (fragment as? Fragment)?.apply {
            // Child fragments listening on this key get the flag under "can_enable_scan". Nothing
            // is sent if the fragment is not a Fragment.
            childFragmentManager.setFragmentResult(
                "enable_scan_result",
                bundleOf("can_enable_scan" to scanEnabled)
            )
        }
    }
    fun setupClickListeners() {
        // Barcodes arriving while the flag is off are dropped.
        scanController = object : ScanControllerListener {
            override fun onBarcodeScanResult(barcode: String) {
                if (scanEnabled) {
                    onBarcodeScanDetected(barcode)
                }
            }
        }
        // The stop button reruns toggleScanner without changing the flag. With permission,
        // toggleScanner hides the button again.
        scanLayout?.btnStopScan?.setOnClickListener {
            scanLayout?.btnStopScan?.visibility = View.VISIBLE
            toggleScanner()
        }
        scanButton?.setOnClickListener {
            // The new flag comes from the stop button's visibility, not from scanEnabled. A
            // visible button gives setScanEnabled(false), and a hidden one gives true.
            val currentlyEnabled = scanLayout?.btnStopScan?.isVisible == true
            setScanEnabled(!currentlyEnabled)
            toggleScanner()
        }
    }

    /**
     * A barcode the scanner read while scanning is on: handled as the scanner's "barcode_result"
     * (scanning paused, feedback, the barcode passed to the scan screen).
     */
    fun onBarcodeScanDetected(barcode: String) {
        ScanResultListener(this, 1).onFragmentResult("barcode_result", bundleOf("barcode_data" to barcode))
    }

    fun toggleScanner() {
        if (isCameraPermissionGranted()) {
            (fragment as? Fragment)?.apply {
                // The inclusive pop removes any camera fragment added by an earlier call, so
                // repeated toggles leave a single one on the back stack.
                childFragmentManager.popBackStack("barcode_scan_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                val bundle = Bundle().apply {
                    putBoolean("is_continuous_scanning", true)
                    putString("scan_info", this@ScanToggleController.context.getString(R.string.zom_native_scanner_info_message))
                    putFloat("top_padding", 0f)
                    putBoolean("can_show_close_icon", canShowCloseIcon)
                    putBoolean("can_show_more_icon", showMoreIcon)
                }
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.scan_fragment, CameraPermissionFragment().apply { arguments = bundle })
                    .addToBackStack("barcode_scan_fragment")
                    .commit()
                // Each call registers again for "barcode_result". This replaces the earlier
                // listener for that key, tied to the fragment's lifecycle.
                childFragmentManager.setFragmentResultListener(
                    "barcode_result",
                    this, ScanResultListener(this@ScanToggleController, 1)
                )
            }
            scanLayout?.btnStopScan?.visibility = View.GONE
            scanLayout?.clScan?.visibility = View.VISIBLE
            updateButtonBackground(true)
        } else {
            scanLayout?.btnStopScan?.visibility = View.VISIBLE
            scanLayout?.clScan?.visibility = View.GONE
            updateButtonBackground(false)
        }
    }

    private fun updateButtonBackground(enabled: Boolean) {
        // The enabled icon needs both flags. For example, enabled true with canShowEnabledIcon
        // false still shows the disabled drawable.
        val drawableRes = if (enabled && canShowEnabledIcon) R.drawable.ic_native_scanner_enabled_button else R.drawable.ic_native_scanner_disabled_button
        scanButton?.background = ContextCompat.getDrawable(context, drawableRes)
    }
}
