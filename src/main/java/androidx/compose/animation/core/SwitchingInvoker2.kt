/*
 * Runs one of two callback bodies on the captured target, chosen by caseIndex. Case 4 shows the
 * string argument as a short toast through a Context target. Case 9 forwards an address type
 * string to a ContactAddressBS view model. Every other index throws NoWhenBranchMatchedException.
 */
package androidx.compose.animation.core

import android.content.Context
import android.widget.Toast
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import address.review.AddressReviewAction

/**
 * Single-argument callback whose body is picked by [caseIndex] and which works on [target].
 */
class SwitchingInvoker2(
    private val target: Any?,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            4 -> {
                (target as Context).let { 
                    Toast.makeText(it, arg as String, Toast.LENGTH_SHORT).show()
                }
            }
            9 -> {
                (target as ContactAddressBS).let {
                    val selectedType = arg as String
                    // The same selected type is dispatched twice, first to validate the address
                    // and then to record the selection, in that order.
                    it.viewModel.dispatch(AddressReviewAction.ValidateAddress(selectedType))
                    it.viewModel.dispatch(AddressReviewAction.UpdateSelectedAddressType(selectedType))
                    Unit
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
