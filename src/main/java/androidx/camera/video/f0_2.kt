package androidx.camera.video

import androidx.camera.core.impl.DeferrableSurface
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
            0 -> VideoCapture.c((b as VideoCapture), (c as DeferrableSurface))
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
