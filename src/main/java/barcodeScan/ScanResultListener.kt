/*
 * Handles a fragment result bundle according to the type set at construction. Type 0 changes the
 * unit of a cart line on the scan screen. Type 1 reacts to a scanned barcode on a scan toggle by
 * pausing scanning, giving sound or vibration feedback, passing the code on and tracking the
 * event. Type 2 reloads contact details when asked, and any other type refreshes payment details.
 * Each branch casts the target to the class its type expects, so a mismatched pair fails with a
 * cast error.
 */
package barcodeScan

import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.fragment.app.FragmentResultListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.common.barcodeScan.ScanToggleController
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.util.StringUtils

/**
 * [FragmentResultListener] shared by several screens. [type] decides which
 * object [target] is and how the result bundle is handled.
 */
class ScanResultListener(
    val target: Any,
    val type: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                // A different unit was chosen for a cart line.
                val fragment = target as NativeScanItemSelFragment
                val cartLineItemId = bundle.getString("cart_line_item_id")
                val line = fragment.viewModel.findLineByCartId(cartLineItemId) ?: return
                val newUnitId = bundle.getString("unit_conversion_id").orEmpty()
                val currentUnitId = line.unit_conversion_id.orEmpty()
                // Missing ids on both sides become empty strings, so null and empty count as the
                // same unit and nothing changes.
                if (newUnitId == currentUnitId) return
                // Batch- or serial-tracked lines do not switch unit in place; a copy with the new
                // unit goes to the tracking details screen. Other lines are updated directly and
                // the screen is redrawn.
                if (line.track_batch_number || line.track_serial_number) {
                    val picks = fragment.viewModel.copyLineWithUnit(line, newUnitId)
                    fragment.openTrackingDetails(picks, newUnitId)
                } else {
                    fragment.viewModel.updateUnitConversion(line.item_id, line.cartLineId, newUnitId)
                    fragment.updateItemDetails()
                }
            }

            1 -> {
                // A barcode was scanned: pause scanning, give feedback and pass it on.
                val controller = target as ScanToggleController
                val barcode = bundle.getString("barcode_data").orEmpty()
                if (!StringUtils.isNotEmpty(barcode)) {
                    return
                }
                controller.canShowEnabledIcon = false
                controller.setScanEnabled(false)
                val ctx = controller.context
                // This is a single 100 ms pulse at the default amplitude (-1), and it is skipped
                // when no vibrator service is returned.
                if (controller.vibrationEnabled) {
                    ctx.getSystemService(Vibrator::class.java)
                        ?.vibrate(VibrationEffect.createOneShot(100L, -1))
                }
                if (controller.soundEnabled) {
                    // A new player is created for each scan and released when the beep finishes,
                    // so players do not pile up across scans.
                    MediaPlayer.create(ctx, R.raw.zb_barcode_scan_beep).apply {
                        setOnCompletionListener { it.release() }
                        start()
                    }
                }
                // Without a listener the barcode is not processed, but the scan is still tracked
                // below, with an empty module when entityType is null.
                val target = controller.listener
                if (target != null) {
                    val processor = (target.value as NativeScanItemSelFragment).retailBarcodeProcessor
                    processor.onBarcodeScanned(barcode)
                }
                TrackingUtils.trackEventWithProperties(
                    "continuous_barcode_scan",
                    "barcode_scan",
                    hashMapOf("module" to controller.entityType.orEmpty())
                )
            }

            2 -> {
                val fragment = target as ContactDetailsFragment
                if (bundle.getBoolean("is_redirect_list_screen", false)) {
                    fragment.onRefresh()
                    fragment.loadContactDetails()
                }
            }

            else -> {
                val fragment = target as PaymentsDetailsFragment
                fragment.refreshAfterResult()
            }
        }
    }
}
