/*
 * A two-argument callback whose kind chooses between setting an expense's product type from a
 * selected index and forwarding a date-time form change to the function held in first.
 */
package androidx.compose.runtime

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import expense.intent.ExpenseEvent
import app.form.events.FormFieldChange
import kotlin.jvm.internal.Ref

class ParamCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val booleanRef = first as Ref.BooleanRef
                val fragment = second as ExpenseFragment
                val index = p1 as Int
                p2 as String?
                booleanRef.element = index == 0
                fragment.viewModel.onAction(
                    ExpenseEvent.BooleanValueEvent(
                        "productType",
                        booleanRef.element
                    )
                )
            }
            else -> (first as Function1<Any?, Any?>).invoke(
                FormFieldChange.OnDateTimeChanged(
                    second as String,
                    p1 as String,
                    p2 as String
                )
            )
        }
        return Unit
    }
}
