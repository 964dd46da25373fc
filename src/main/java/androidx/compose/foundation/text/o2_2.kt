/*
 * Groups five one-argument callbacks behind one class: b is the captured target, and a picks the
 * branch that casts b and p1 and then acts. The branches show a toast, write a string state,
 * forward a text field value, dispatch a search-text action or hide an expense progress bar. Any
 * other kind throws NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.text

import address.review.AddressReviewAction
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS
import com.zoho.invoice.ui.CreateExpenseActivity

/** One-argument callback bound to [b]; [a] selects which call it performs. */
class o2_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (a) {
        2 -> Toast.makeText(
            b as Context,
            p1 as String,
            Toast.LENGTH_SHORT,
        ).show()
        7 -> {
            // After this cast, b is smart-cast for the assignment that follows.
            b as MutableState<String>
            b.value = p1 as String
            Unit
        }
        8 -> {
            (b as Function1<TextFieldValue, Unit>).invoke(
                p1 as TextFieldValue,
            )
            Unit
        }
        9 -> {
            (b as ContactAddressBS).viewModel.dispatch(AddressReviewAction.UpdateSearchText(p1 as String))
            Unit
        }
        // Unlike the other branches, this one returns null rather than Unit.
        10 -> {
            (b as CreateExpenseActivity).showProgressBar(false)
            null
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
