/*
 * Holds two Runnables. One writes a custom field's display value from the helper into an edit
 * text. The other sets up barcode scanning once the camera provider future is done. It picks a
 * camera, builds a preview and an analysis use case, and binds both to the fragment's lifecycle.
 * It then gives the fragment's analyzer an ML Kit barcode client that can zoom the camera.
 * Failures while binding are recorded as non-fatals only when Apptics is enabled.
 */
package com.zoho.finance.util

import android.util.Size
import android.widget.EditText
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.invoice.common.barcodeScan.BarcodeScanFragment
import app.databinding.BarcodeScanViewBinding
import java.util.concurrent.Future

class CustomFieldTextUpdater(private val editText: EditText, private val helper: CustomFieldHelper, private val field: CustomField) : Runnable {
    override fun run() {
        editText.setText(helper.getDisplayValue(field))
    }
}

class CameraProviderListener(private val cameraProviderFuture: Future<*>, private val fragment: BarcodeScanFragment, private val binding: BarcodeScanViewBinding) : Runnable {
    override fun run() {

        // get() blocks until the future finishes, so run should be called once it has completed;
        // the cast throws if the result is not a ProcessCameraProvider.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        val cameraSelector =
            when {
                // The back camera wins. The front camera is used only when no back camera exists,
                // and that choice is tracked as an event.
                cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) -> {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> {
                    TrackingUtils.trackEvent("front_camera", "barcode_scan")
                    CameraSelector.DEFAULT_FRONT_CAMERA
                }
                else -> {
                    TrackingUtils.trackEvent("camera_not_available", "barcode_scan")
                    null
                }
            }

        // With no camera at all, a toast is shown and nothing is bound, so the viewfinder stays
        // blank.
        if (cameraSelector == null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.zb_no_camera_available_for_scanning), Toast.LENGTH_LONG).show()
                return
        }

        // The analyzer is told which camera is active; with a null analyzer this assignment is
        // skipped.
        fragment.analyzer?.cameraSelector = cameraSelector

        // One selector serves both use cases and targets 1920x1080. If that size is missing, the
        // closest higher size is tried first, then the closest lower one.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy( ResolutionStrategy(
                Size(1920,1080),
                ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                .build()
        // Preview
        val previewUseCase = Preview.Builder()
            .setResolutionSelector(resolutionSelector).build()
            .also {
                it.surfaceProvider = binding.viewFinder.surfaceProvider
            }

        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so scanning always
        // works on the newest frame instead of a queue.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setResolutionSelector(resolutionSelector).
            setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()


        // Unbind use cases before rebinding
        try {
            // Clearing everything bound by an earlier run leaves only this preview and analysis
            // bound to the fragment's lifecycle.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(fragment, cameraSelector, previewUseCase, imageAnalyzer)
            // The zoom state may hold no value yet, so a max ratio of 1.0 is used instead.
            // ML Kit suggests a zoom when a barcode looks too small; the camera applies it.
            val zoomConfig = ZoomSuggestionOptions.Builder { zoomRatio ->
                camera.cameraControl.setZoomRatio(zoomRatio)
                // Returning true tells ML Kit that the suggested zoom ratio was applied.
                true
            }.setMaxSupportedZoomRatio(camera.cameraInfo.zoomState.value?.maxZoomRatio ?: 1.0f).build()
            val zoomOptions = BarcodeScannerOptions.Builder().setZoomSuggestionOptions(zoomConfig).build()
            fragment.analyzer?.let { analyzer ->
                analyzer.barcodeDetector = BarcodeScanning.getClient(zoomOptions)
            }
            // Frames are analyzed on the fragment's executor; any exception thrown in this block,
            // including one from a null analyzer, lands in the catch below.
            imageAnalyzer.setAnalyzer(fragment.executor, fragment.analyzer!!)

        } catch (exc: java.lang.Exception) {
            // Without an app delegate, or with Apptics off, the exception is silently dropped and
            // the camera may be left partly set up.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(exc, null)
            }
        }

    }
}
