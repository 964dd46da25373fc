package app.dispatch

import androidx.compose.ui.layout.LayoutCoordinates
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import com.zoho.invoice.ui.CreateExpenseActivity

// Single-argument callback bound to [target]; [kind] selects which action runs. Kind 0 was the
// Stripe Terminal SDK's own SQLDelight binder lambda (log events) merged into this class; the SDK
// keeps its own, and nothing in the app builds this class with that kind.
// Kinds 1-4 (Compose staggered-grid / text-drag / text-layout placement lambdas and the Stripe
// Financial Connections lite activity's) were likewise those libraries' own; nothing in the app
// builds this class with them, so they are dropped.
class ActionCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any kind above 10 calls the bound two-argument function with the fixed first argument 14
        // and the line item.
        return when (kind) {
            5 -> run {
                val viewModel = target as ExpenseViewModel
                // The argument must be a Pair of the type config and the branch name.
                val (config, branchName) = p1 as Pair<ExpenseTypeConfig, String>
                val s = viewModel.uiState
                // Atomic update of the UI state with the chosen type and value.
                do {
                    // If another writer changes the state between the read and the write,
                    // compareAndSet fails. The copy is then rebuilt from the newer value, so
                    // neither update is lost.
                    val prev = s.value
                    val expenseData = prev.expenseData.copy(productType = branchName)
                    val next = prev.copy(expenseTypeConfig = config, expenseData = expenseData)
                } while (!s.compareAndSet(prev, next))
            }
            // Writing to the Compose state notifies every reader of that state.
            6 -> {
                (target as androidx.compose.runtime.MutableState<Boolean>).value = p1 as Boolean
            }
            7 -> {
                (target as TemplateCustomisationViewModel).onValueSelected(p1 as Int)
                Unit
            }
            8 -> {
                (target as CreateExpenseActivity).showLoadingIndicator(false)
                // Unlike its neighbours, this kind returns null rather than Unit.
                null
            }
            9 -> {
                (target as Function0<Unit>).invoke()
                Unit
            }
            10 -> {
                // Records the height only once, on the first layout.
                (target as androidx.compose.runtime.MutableIntState).let {
                    // Recording actually depends on the stored value being zero. If the first
                    // layout reports height 0 and the next reports 120, then 120 is stored. Any
                    // later heights are ignored.
                    if (it.intValue == 0) it.intValue = (p1 as LayoutCoordinates).size.height
                }
            }
            else -> (target as Function2<Int, LineItem, Unit>).invoke(14, p1 as LineItem)
        }
    }
}
