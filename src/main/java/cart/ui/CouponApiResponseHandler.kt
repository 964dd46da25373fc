package cart.ui

import com.zoho.erp.retail.R
import com.zoho.invoice.util.DialogUtils

/**
 * Handles the loading state of the coupon API call. While it runs a progress bar is shown;
 * once it finishes the coupon is either applied and the sale submitted, or a warning is shown.
 */
internal class CouponApiResponseHandler(
    private val receiver: RetailCartFragment,
) : (Boolean) -> Unit {
    /**
     * true means the coupon call has started and only shows the progress bar; false means it has
     * finished and the result is acted on.
     */
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            receiver.showProgressBar(true)
            return
        }

        receiver.showProgressBar(false)

        if (receiver.cartViewModel.couponState.value.isSuccess) {
            val couponProductNames = receiver.viewModel.getCouponProductNames(receiver.cartViewModel.selectedCoupon)
            // If any cart products are listed, the coupon is neither applied nor the sale
            // submitted; the user only sees the list.
            if (couponProductNames.isNotEmpty()) {
                val builder = StringBuilder()
                builder.append(receiver.getString(R.string.zb_coupon_base_unit_items_error))
                builder.append("\n\n")
                couponProductNames.forEach {
                    builder.append("* $it\n")
                }
                DialogUtils.showMessageDialog(
                    receiver.mActivity,
                    "",
                    builder.toString(),
                    R.string.zohoinvoice_android_common_ok,
                    null,
                )
                return
            }
            // The coupon is applied only if it is still the one on the transaction and remains valid for it.
            if (receiver.cartViewModel.selectedCoupon?.coupon_code!=receiver.viewModel.transactionDetails?.couponDetail?.coupon_code
                || !receiver.viewModel.isBuyXGetYValid(receiver.viewModel.transactionDetails?.couponDetail)) {
                receiver.showRemoveCouponWarning()
            } else {
                receiver.viewModel.applyCoupon(receiver.cartViewModel.selectedCoupon)
                receiver.submitSale()
            }
        } else {
            // A finished call with no error state and no success does nothing.
            if (receiver.cartViewModel.couponState.value.errorState != null) {
                receiver.showRemoveCouponWarning()
            }
        }
    }
}
