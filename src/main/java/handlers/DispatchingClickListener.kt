package handlers

import android.view.View
import barcodeScan.NativeScanItemSelFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.spinner.transactionTypes.TransactionTypeSpinnerBottomSheet
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.util.StringUtils

/**
 * Click handler whose action (and target type) is picked by [kind].
 * Kind 1: the scan screen's "+" button raises the quantity field by one (its text watcher carries
 * the new quantity to the cart).
 * Kind 6: the transaction type sheet's close button dismisses the sheet.
 * Kind 9: the header's previous-page button moves the details pager one page back (nothing on
 * the first page). Kind 10: the OK action of the custom button result snackbar reloads the
 * details from the server, as the button may have changed the record.
 */
class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> (target as NativeScanItemSelFragment).binding?.itemDetails?.quantityLayout?.tvQty?.let { quantityField ->
                val quantity = StringUtils.parseDouble(quantityField.text?.toString()) + 1
                quantityField.setText(StringUtils.formatQuantity(quantity))
            }
            6 -> (target as TransactionTypeSpinnerBottomSheet).dismiss()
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
