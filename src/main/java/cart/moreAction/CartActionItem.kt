/*
 * Describes one row in the cart's more-actions list and builds that list from view-model state.
 * The factory adds rows in a fixed order (customer, discount, coupon, salesperson, clear cart), so
 * ids 1, 2, 3, 4 and 6 appear in that order whenever their condition holds. CartActionHandler maps
 * the same ids to behaviour.
 */
package cart.moreAction

import com.zoho.erp.retail.R
import vellaTor.viewmodel.VellaTorViewModel

/**
 * enabled only dims the row. The click still reaches CartActionHandler, which checks the view
 * model again itself.
 */
data class CartActionItem(
    val id: Int,
    @JvmField val labelResId: Int,
    @JvmField val iconResId: Int,
    @JvmField val enabled: Boolean
) {
    object CartActionItemFactory {
        fun buildActions(
            viewModel: VellaTorViewModel,
            showCustomer: Boolean,
            isEmptyState: Boolean
        ): ArrayList<CartActionItem> {
            val actions = ArrayList<CartActionItem>()
            if (showCustomer) {
                actions.add(
                    CartActionItem(
                        1,
                        R.string.zohoinvoice_android_invoice_selectcustomer,
                        R.drawable.ic_zr_cx_empty_icon,
                        true
                    )
                )
            }
            if (viewModel.hasEntityDiscount()) {
                actions.add(
                    CartActionItem(
                        2,
                        R.string.zb_apply_discount,
                        R.drawable.ic_zr_discount_icon,
                        viewModel.canClearCoupon()
                    )
                )
            }
            // The coupon row is the only one added without a condition, so the list is never
            // empty.
            actions.add(
                CartActionItem(
                    3,
                    R.string.zb_apply_coupon,
                    R.drawable.ic_zr_coupon,
                    viewModel.isDiscountValid()
                )
            )
            if (viewModel.salesPersonRepo.hasPermission()) {
                actions.add(
                    CartActionItem(
                        4,
                        R.string.zb_select_salesperson,
                        R.drawable.ic_zr_salesperson_icon,
                        true
                    )
                )
            }
            // The clear-cart row appears only when isEmptyState is true. CartActionsFragment
            // passes false, so its list has no id-6 row.
            if (isEmptyState) {
                actions.add(
                    CartActionItem(
                        6,
                        R.string.zb_clear_cart,
                        R.drawable.zi_delete,
                        true
                    )
                )
            }
            return actions
        }
    }
}
