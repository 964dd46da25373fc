package callbacks

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment

/**
 * Click handler whose action and target type are picked by [kind]. Kind 8: a tap on the retainer
 * invoice status block of the other-details screen shows or hides the retainer progress below it.
 */
class ActionClickListener2(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            8 -> {
                val fragment = target as OtherDetailsFragment
                val progress = fragment.binding?.progressBar?.root ?: return
                progress.visibility = if (progress.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
