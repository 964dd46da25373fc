/*
 * Runs each CameraX analysis frame through an ML Kit barcode scanner and keeps the raw values read
 * from the latest frame that held barcodes. analyze drops frames while scanEnabled is false or the
 * image is missing. It wraps the rest with their rotation and hands them to barcodeDetector. The
 * success listener redraws graphicOverlay, refills detectedBarcodes and reports through
 * layoutHelper, and the complete listener closes the frame. detectedBarcodes is shared between
 * that listener and the detectedBarcode getter.
 */
package com.zoho.invoice.common.barcodeScan

import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * layoutHelper gets false after each successful frame and true only when the frame's list
 * holds exactly one barcode.
 */
class BarcodeAnalyzer(
    val previewView: PreviewView,
    private val graphicOverlay: CameraGraphicOverlay,
    private val layoutHelper: (Boolean) -> Unit
) : ImageAnalysis.Analyzer {

    var lastScaleX = 0f
    var lastScaleY = 0f
    var barcodeDetector: BarcodeScanner = BarcodeScanning.getClient()

    /**
     * While false, analyze closes every incoming frame at once and runs no detection.
     */
    var scanEnabled = true
    var zoomRatio = 1.0f
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private val detectedBarcodes = ArrayList<BarcodeData>()

    /**
     * Maps ML Kit's integer format codes to names; a code missing from the map gives null, which
     * the success listener turns into an empty type through orEmpty.
     */
    private val formatNames = mapOf(
        1 to "CODE_128",
        2 to "CODE_39",
        4 to "CODE_93",
        8 to "CODABAR",
        16 to "DATA_MATRIX",
        32 to "EAN_13",
        64 to "EAN_8",
        128 to "ITF",
        256 to "QR_CODE",
        512 to "UPC_A",
        1024 to "UPC_E",
        0 to "ALL_FORMATS",
        -1 to "UNKNOWN_FORMAT"
    )

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        if (!scanEnabled) {
            // The ImageProxy must be closed on every early return, or CameraX delivers no further
            // frames to this analyzer.
            imageProxy.close()
            return
        }

        val mediaImage = imageProxy.image
        if (mediaImage == null || imageProxy.width <= 0 || imageProxy.height <= 0) {
            imageProxy.close()
            return
        }

        // Passing the frame's rotation lets ML Kit read the image upright whatever the device
        // orientation.
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        barcodeDetector.process(image)
            .addOnSuccessListener { barcodes ->
                layoutHelper.invoke(false)
                graphicOverlay.invalidate()
                // Clearing only when this frame found something means a frame with no barcodes
                // leaves the previous readings, and so detectedBarcode, unchanged.
                if (barcodes.isNotEmpty()) {
                    detectedBarcodes.clear()
                }
                for (barcode in barcodes) {
                    // Barcodes without a raw value are skipped, so they are never stored and never
                    // count toward the single-barcode check below.
                    val rawValue = barcode.rawValue ?: continue
                    val format = formatNames[barcode.format]
                    // detectedBarcodes is cleared above whenever a frame holds barcodes.
                    detectedBarcodes.add(BarcodeData(rawValue, format.orEmpty()))
                }
                // The size test is on the kept list, not on barcodes, so a frame with two barcodes
                // where one has no raw value still counts as one and can set layoutHelper to true.
                detectedBarcodes.takeIf { it.size == 1 }
                    ?.last()?.barcodeValue
                    ?.let { value ->
                        if (barcodes.isNotEmpty() && !value.isNullOrEmpty()) {
                            layoutHelper(true)
                        }
                    }
            }
            .addOnFailureListener { e ->
                if (e is MlKitException) {
                    Log.w(
                        "BarCode Scanner",
                        "Barcode detection failed: ${e.message}"
                    )
                }
            }
            .addOnCompleteListener {
                // Closing here rather than right after process keeps the media image open until ML
                // Kit has finished with it; this runs after both success and failure.
                imageProxy.close()
            }
    }

    /** The barcode the frames have read (the last one kept), once one is read. */
    val detectedBarcode: String?
        get() = detectedBarcodes.lastOrNull()?.barcodeValue

    var scanCount: Int = 0
    var lastFrameId: Int = 0
}
