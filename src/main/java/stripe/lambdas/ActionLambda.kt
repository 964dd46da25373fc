/*
 * One Function1 class stands for three callbacks, chosen by arity. Arity 1 stores the picked
 * comment in the comments state and then sets a flag to true. Arity 3 assigns a sheet's onDismiss
 * and then hides the sheet. Any other arity sends a dropdown choice for a field id as
 * FormFieldChange.OnDropdownChanged. p1, p2 and the argument are cast in each branch, so a wrong
 * pairing throws only on invoke, and every branch returns Unit.
 */
package stripe.lambdas

import androidx.compose.foundation.lazy.staggeredgrid.k
import androidx.compose.runtime.MutableState
import state.CommentsAndHistoryState
import app.form.events.FormFieldChange
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import components.SheetValue
import customtable.model.DropdownOption

class ActionLambda(private val arity: Int, private val p1: Any?, private val p2: Any?): Function1<Any?, Any?> {

    /**
     * Fixes arity 4 and the argument types for the dropdown case.
     */
    constructor(p1: String, p2: Function1<FormFieldChange, Unit>): this(4, p1, p2)

    override fun invoke(p: Any?): Any? {
        return when (arity) {
            // The comment is stored before the flag is set, so code reacting to the flag reads the
            // new comment.
            1 -> {
                val receiver = p1 as CommentsAndHistoryState
                val receiver2 = p2 as MutableState<Boolean>
                val selectedItem = p as CommentDetails
                receiver.commentDetails = selectedItem
                receiver2.value = true
                Unit
            }
            3 -> {
                val date = p1 as BottomSheetState2
                val currentMonth = p2 as CustomModuleDetailViewModel
                val selectedMonth = p as String
                // The dismiss action is assigned before the sheet is set to Hidden, so it is
                // already in place when the value changes.
                date.onDismiss = k(5, currentMonth, selectedMonth)
                date.valueState.value = SheetValue.Hidden
                Unit
            }
            else -> {
                val callback = p2 as Function1<FormFieldChange, Unit>
                val fieldId = p1 as String
                val selectedOption = p as DropdownOption
                callback(FormFieldChange.OnDropdownChanged(fieldId, selectedOption))
                Unit
            }
        }
    }
}
