package handlers

import android.view.View
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

/**
 * Click handler of the transaction details screen, whose action is picked by [kind].
 * Kind 9: the header's previous-page button moves the details pager one page back (nothing on
 * the first page). Kind 10: the OK action of the custom button result snackbar reloads the
 * details from the server, as the button may have changed the record.
 */
class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            9 -> {
                val pager = (target as DetailsFragment).binding?.viewPager ?: return
                if (pager.currentItem > 0) {
                    pager.currentItem = pager.currentItem - 1
                }
            }
            10 -> (target as DetailsFragment).mPresenter.loadDetails()
        }
    }
}
