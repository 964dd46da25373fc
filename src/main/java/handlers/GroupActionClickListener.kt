package handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Click handler for a section header's action button, picked by [kind].
 * Kind 7: the attachments header button of the transaction details screen opens the
 * attachments helper of that screen.
 */
class GroupActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            7 -> (target as DetailsFragment).openAttachmentHelper()
        }
    }
}
