/*
 * Starts barcode scans for an activity or fragment host and passes their text results on.
 * startScan needs both the stored ML-terms flag and the camera permission; without them it shows
 * CameraPermissionFragment. With both, it launches BarcodeScanActivity through scanLauncher or
 * requestCode, or, when a scanController is set, switches on in-place scanning. handleScanResult
 * takes the returned Intent and passes its "barcode_result" extra, tagged with scanEntity, to
 * resultListener. scanEntity survives recreation through saveState and restoreState.
 */
package com.zoho.invoice.common.barcodeScan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.handler.common.BaseHandler
import com.zoho.invoice.util.StringUtils
import app.listeners.ResultDispatcher

/**
 * context, fragmentManager and launchIntent used below come from BaseHandler, built from
 * mInstance.
 */
open class BarcodeScanHandler(mInstance: Any, val scanLauncher: ActivityResultLauncher<Intent>? = null, val moduleName: String? = null) : BaseHandler(mInstance) {

    var resultListener: ScanResultCallback? = null
    var scanController: ScanControllerListener? = null

    /**
     * Taps on the screen's scanner views: the scan icon, and the scanner area while it shows. By
     * default both start (or resume) the scan.
     */
    var scannerInteractionListener: ScannerInteractionListener? = object : ScannerInteractionListener {
        override fun onScanIconClick() = startScan()

        override fun onScannerClick() = startScan()
    }
    /**
     * Tag sent with each result to resultListener; saved under barcode_scan_entity, and restoring
     * falls back to this same default.
     */
    var scanEntity: String = "barcode_scan_handler"

    /** With no launcher, the scan activity is started for a result with this code (null: not started). */
    var requestCode: Int? = null

    /**
     * Constructor for the requestCode path, with no launcher and no module name.
     */
    constructor(mInstance: Any, requestCode: Int) : this(mInstance) {
        this.requestCode = requestCode
    }

    init {
        val activity = when (mInstance) {
            is AppCompatActivity -> mInstance
            is Fragment -> mInstance.activity
            else -> null
        }

        // Only an AppCompatActivity, or a Fragment currently attached to one, gets the
        // permission-result listener, which is handed this handler and 2. Any other host, or a
        // detached fragment, registers nothing.
        activity?.let {
            fragmentManager.setFragmentResultListener(
                "barcode_permission_result",
                it,
                ResultDispatcher(this, 2)
            )
        }
    }

    /**
     * The ServicePrefs flag (false if never stored) is checked first, so the CAMERA permission is
     * only queried once the terms flag is true.
     */
    fun isCameraPermissionGranted(): Boolean = context.run {
        getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean(
            "is_google_ml_terms_accepted", false
        ) && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun handleScanResult(result: Intent?) {
        // A null Intent is ignored entirely: no callback and no tracking.
        if (result != null) {
            resultListener?.onScanResult(
                result.getStringExtra("barcode_result"),
                scanEntity
            )
            // Tracked only for a non-empty moduleName. The result is forwarded even when the extra
            // is missing, arriving as null.
            if (StringUtils.isNotEmpty(moduleName)) TrackingUtils.trackEvent(
                moduleName!!,
                "barcode_scan"
            )
        }
    }

    fun saveState(outState: Bundle) {
        outState.putString("barcode_scan_entity", scanEntity)
        outState.putBoolean("is_barcode_scan_handler_initialized", true)
    }

    fun startScan() {
        if (isCameraPermissionGranted()) {
            val controller = scanController
            // With no in-place scanner, a separate scan activity is launched; if scanLauncher is
            // null, the scan activity starts for a result with requestCode (nothing happens without one).
            if (controller == null) {
                val intent = Intent(context, BarcodeScanActivity::class.java)
                if (scanLauncher != null) scanLauncher.launch(intent)
                else requestCode?.let { launchIntent(intent, it, null) }
            } else {
                (this as? ScanToggleController)?.setScanEnabled(true)
            }
        } else {
            // Shown on the handler's fragmentManager under the tag barcode_permission_fragment.
            CameraPermissionFragment().show(
                fragmentManager, "barcode_permission_fragment"
            )
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        scanEntity =
            savedInstanceState.getString("barcode_scan_entity")
                ?: "barcode_scan_handler"
    }

    interface ScannerInteractionListener {
        fun onScanIconClick()

        fun onScannerClick()
    }

    interface ScanResultCallback {
        fun onScanResult(barcodeResult: String?, scanEntity: String)
    }
}
