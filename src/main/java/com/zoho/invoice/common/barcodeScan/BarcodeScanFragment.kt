/*
 * Shows a camera preview whose frames go to a BarcodeAnalyzer, with a frame drawn on a
 * CameraGraphicOverlay and options read from the fragment's arguments. onCreateView builds the
 * view binding by hand. onViewCreated applies the arguments to the views, registers result
 * listeners for "enable_scan_result" and "message_details", and creates the analyzer. onResume
 * then asks for the camera provider and hands it, with the binding, to a CameraProviderListener on
 * the main thread. In continuous mode scanning starts paused, and updateBorderColor switches the
 * analyzer flag and the border colour together. binding exists only between onCreateView and
 * onDestroyView, while the executor lives until onDestroy.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.e0_2
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.util.CameraProviderListener
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.StringUtils
import app.databinding.BarcodeScanViewBinding
import app.insets.WindowInsetsHelper
import app.listeners.ActionClickListener
import ui.listeners.ViewClickListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeScanFragment : BaseFragment() {
    /**
     * Single background thread; once shut down in onDestroy it accepts no new tasks.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var analyzer: BarcodeAnalyzer? = null
    /**
     * Set only when every required child view is found and cleared in onDestroyView, so every
     * callback reads it as nullable.
     */
    @JvmField var binding: BarcodeScanViewBinding? = null
    var isContinuousScanning = false
    var canShowMoreIcon = false
    var scanInfo: String? = null
    var canShowCloseIcon = true
    var topPadding: Float = 0f
    override fun onDestroy() {
        super.onDestroy()
        executor.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not kept alive by the fragment
        // instance.
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.barcode_scan_view, null, false)
        // Binds each required child view, remembering the id of the one being looked up
        var missingViewId = R.id.camera_graphic_overlay
        val cameraGraphicOverlay = ViewBindings.findChildViewById<CameraGraphicOverlay>(view, R.id.camera_graphic_overlay)
        if (cameraGraphicOverlay != null) {
            missingViewId = R.id.close_barcode_scanner
            val closeBarcodeScanner = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_barcode_scanner)
            if (closeBarcodeScanner != null) {
                missingViewId = R.id.message
                val message = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.message)
                if (message != null) {
                    missingViewId = R.id.more_icon
                    val moreIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.more_icon)
                    if (moreIcon != null) {
                        missingViewId = R.id.preview_view
                        val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.preview_view)
                        if (previewView != null) {
                            missingViewId = R.id.user_info
                            val userInfo = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.user_info)
                            if (userInfo != null) {
                                missingViewId = R.id.user_info_layout
                                val userInfoLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.user_info_layout)
                                if (userInfoLayout != null) {
                                    // The layout's root must be a RelativeLayout, or this cast
                                    // throws ClassCastException.
                                    val root = view as RelativeLayout
                                    binding = BarcodeScanViewBinding(
                                        root, cameraGraphicOverlay, closeBarcodeScanner, message,
                                        moreIcon, previewView, userInfo, userInfoLayout
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingViewId then holds the first id not found,
        // e.g. a layout without more_icon reports the resource name of R.id.more_icon.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // With no view there is nothing to bind the camera to; the provider is requested again on
        // every resume.
        val binding = binding ?: return
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main thread once the provider future completes.
        cameraProviderFuture.addListener(
            CameraProviderListener(cameraProviderFuture, this, binding),
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These fallbacks apply only when arguments is null. If the Bundle exists but lacks a key,
        // it yields false or 0f, except "can_show_close_icon", which defaults to true.
        isContinuousScanning = arguments?.getBoolean("is_continuous_scanning") ?: false
        scanInfo = arguments?.getString("scan_info")
        topPadding = arguments?.getFloat("top_padding") ?: 0f
        canShowCloseIcon = arguments?.getBoolean("can_show_close_icon", true) ?: true
        canShowMoreIcon = arguments?.getBoolean("can_show_more_icon") ?: false
        // A null or empty scan_info leaves the layout's own user-info text in place.
        if (StringUtils.isNotEmpty(scanInfo))
            binding?.userInfo?.text = scanInfo
        binding?.cameraGraphicOverlay?.topPadding = topPadding
        binding?.closeBarcodeScanner?.visibility = if (canShowCloseIcon) View.VISIBLE else View.GONE
        binding?.moreIcon?.visibility = if (canShowMoreIcon) View.VISIBLE else View.GONE

        // Insets are set up only in non-continuous mode: (2, false) for the info layout and (1,
        // true) for each icon that exists.
        if (!isContinuousScanning) {
            binding?.let { WindowInsetsHelper.setupInsets(it.userInfoLayout, 2, false) }
            listOfNotNull(binding?.closeBarcodeScanner, binding?.moreIcon)
                .forEach { WindowInsetsHelper.setupInsets(it, 1, true) }
        }
        // Both listeners are tied to this fragment's lifecycle, so results arrive only while it is
        // at least started, and registering the same key again replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener("enable_scan_result", this, CanEnableScanListener(this))
        parentFragmentManager.setFragmentResultListener("message_details", this, MessageResultListener(this))
        binding?.closeBarcodeScanner?.setOnClickListener(ViewClickListener(this, 4))
        if(isContinuousScanning)
            // In continuous mode a layout listener gets a height of 200dp in pixels plus
            // topPadding; e.g. if dpToPx(200f) gives 400 and topPadding is 40, it receives 440.
            binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutVisibilityListener(
                    this,
                    DensityUtils.dpToPx(200f) + topPadding
                )
            )
        binding?.moreIcon?.setOnClickListener(ActionClickListener(this, 2))
        this@BarcodeScanFragment.binding?.let {
            // The callback reads analyzer back through the property, so it sees the instance
            // assigned here. A detection with a non-null detectedBarcode passes that value to
            // e0_2(this, 11).
            analyzer = BarcodeAnalyzer(it.previewView, it.cameraGraphicOverlay) { detected -> if (detected) analyzer?.detectedBarcode?.let { value -> e0_2(this, 11).invoke(value) } }
            if (isContinuousScanning)
                // Continuous scanning starts disabled, with a white border, until
                // updateBorderColor(true) is called.
                updateBorderColor(false)
        }
    }

    /**
     * Keeps the analyzer's scanEnabled flag and the overlay border in step: blue border when true,
     * white when false. invalidate makes the overlay redraw with the new colour. Each part is
     * skipped while analyzer or binding is null.
     */
    fun updateBorderColor(isReadyToScan: Boolean) {
        analyzer?.scanEnabled = isReadyToScan
        binding?.cameraGraphicOverlay?.apply {
            borderPaint.color = ContextCompat.getColor(
                context,
                if (isReadyToScan) R.color.zb_scan_blue_border_color else R.color.zb_white
            )
            invalidate()
        }
    }
}
