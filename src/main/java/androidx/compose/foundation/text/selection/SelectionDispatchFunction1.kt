/*
 * Adapts captured objects to a one-argument callback: a picks the branch, b and c are cast to the
 * objects that branch needs, and p1 is the value the callback receives. Branch 2 reports a text
 * change as a field-changed action, 3 hands over a picked address together with the captured
 * selection's type and id, and 4 fills in an image request. Any other a throws
 * NoWhenBranchMatchedException, and a mismatched b, c or p1 fails with ClassCastException at its
 * cast.
 */
package androidx.compose.foundation.text.selection

import com.zoho.finance.imageLoader.ImageLoadRequest
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.ui.CreateExpenseActivity
import contactaddress.AddressSelection
import response.ResponseActions
import lambdas.ActivityLambda

/** One-argument lambda whose body is chosen by [a]; [b] and [c] are the captured values. */
class c1_2(val a: Int, val b: Any?, val c: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (a) {
            2 -> {
                val viewModel = b as CustomModuleDetailsViewModel
                val fieldKey = c as String
                val newValue = p1 as String
                viewModel.onAction(ResponseActions.FieldChangedEvent(fieldKey, newValue))
                return Unit
            }
            3 -> {
                val sheet = b as ContactAddressBS
                val selection = c as AddressSelection
                val address = p1 as Address
                // The address comes from the callback, while its type and id come from the
                // selection captured when the lambda was built.
                sheet.onAddressSelected(address, selection.addressType, selection.addressId)
                return Unit
            }
            4 -> {
                val activity = b as CreateExpenseActivity
                val imageUri = c as String
                val request = p1 as ImageLoadRequest
                val requestCode = CreateExpenseActivity.defaultRequestCode
                // The request object is changed in place rather than replaced, so the caller sees
                // these settings once invoke returns.
                request.url = imageUri
                request.crossfade = true
                request.callback = ActivityLambda(activity, 8)
                return null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
