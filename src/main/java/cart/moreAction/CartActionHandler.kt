/*
 * Turns a numeric cart action id into the matching UI step: the customer sheet, the discount or
 * coupon dialog, the salesperson picker, or a clear-cart confirmation. The ids are the ones
 * CartActionItemFactory assigns. CartActionsFragment passes its child fragment manager, so each
 * dialog's result reaches the listeners that fragment registers. Before opening the discount or
 * coupon dialog, the code asks the view model whether it applies, and shows a short toast instead
 * when it does not.
 */
package cart.moreAction

import android.content.DialogInterface
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cart.ui.RetailCouponFragment
import cart.ui.RetailCustomerSelectionBS
import cart.ui.RetailDiscountFragment
import cart.ui.RetailSalesPersonFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.DialogUtils
import vellaTor.viewmodel.VellaTorViewModel

object CartActionHandler {

    @JvmStatic
    fun handleAction(
        action: Int,
        activity: BaseActivity,
        fragmentManager: FragmentManager,
        viewModel: VellaTorViewModel,
        fragment: Fragment,
        onClearCart: () -> Unit
    ) {
        // Ids with no branch here, such as 5, fall through and do nothing.
        when (action) {
            1 -> {
                val customerSheet = fragmentManager.findFragmentByTag("retail_customer_selection_bs")
                // The tag lookup stops a second sheet from stacking on a repeated tap. If no sheet
                // exists, or one exists but is not visible, a new one opens.
                if (customerSheet?.isVisible != true) {
                    RetailCustomerSelectionBS().apply {
                        this.arguments = null
                    }.show(fragmentManager, "retail_customer_selection_bs")
                }
            }
            2 -> {
                if (viewModel.canClearCoupon()) {
                    RetailDiscountFragment().apply {
                        // Passes the current discount so the dialog can prefill it; it is null
                        // when there are no transaction details.
                        this.arguments = bundleOf(
                            "discount" to viewModel.transactionDetails?.discount
                        )
                    }.show(fragmentManager, "transaction_discount_fragment")
                } else {
                    Toast.makeText(activity, R.string.zb_discount_not_applicable_message, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                if (viewModel.isDiscountValid()) {
                    RetailCouponFragment().apply {
                        this.arguments = bundleOf(
                            "coupon" to viewModel.transactionDetails?.couponDetail?.coupon_code
                        )
                    }.show(fragmentManager, "retail_coupon_fragment")
                } else {
                    Toast.makeText(activity, R.string.zb_coupon_not_applicable_message, Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                RetailSalesPersonFragment().show(fragmentManager, "retail_salesperson")
            }
            6 -> {
                // The cart is cleared only from the positive button. The negative button has no
                // listener and just closes the dialog.
                DialogUtils.showAlertDialogWithResIds(
                    activity,
                    activity.getString(R.string.zb_clear_cart_confirmation_title),
                    activity.getString(R.string.zb_clear_cart_confirmation),
                    R.string.zb_clear_cart,
                    R.string.zb_keep_cart,
                    DialogInterface.OnClickListener { _, _ ->
                        onClearCart()
                    },
                    null
                )
            }
        }
    }
}
