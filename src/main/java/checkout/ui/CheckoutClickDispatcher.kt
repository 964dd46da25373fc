package checkout.ui

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Click listener whose action is picked by [kind]; the target must be the type that kind expects.
 * Kind 10: the download icon of the transaction details header downloads the transaction's PDF.
 */
class CheckoutClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            10 -> (target as DetailsFragment).downloadPdf()
        }
    }
}
