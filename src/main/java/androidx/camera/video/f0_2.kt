package androidx.camera.video

import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.StringUtils
import app.databinding.AmountViewHolder
import kotlin.jvm.internal.Ref

/**
 * This class takes a first and carries two payloads, b and c, each cast per branch.
 */
class f0_2(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any) : Runnable {
    override fun run() {
        when (a) {
            // Kind 0 was CameraX's own VideoCapture runnable under a minified name; nothing in the
            // app builds it, so it is dropped.
            1 -> {
                val item = b as AmountViewHolder
                val amount = c as Ref.DoubleRef
                // Reads the shared Ref when this runs, so it shows the latest element, not the
                // value at posting time.
                item.amountText.text = StringUtils.formatAmount(amount.element)
            }
            else -> {
                val activity = b as PayViaICICIActivity;
                val customerNamePattern = c as String;
                activity.customerAutoComplete.setText(customerNamePattern);
            }
        }
    }
}
