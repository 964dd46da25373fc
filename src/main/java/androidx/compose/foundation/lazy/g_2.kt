/*
 * Routes several one-argument callbacks through one Function1. Each instance keeps a captured
 * object and a case number, and invoke casts both that object and the argument to the types the
 * case expects, so a wrong pairing throws ClassCastException. Any case number other than 5 to 9
 * appends the argument string to the captured list and returns Unit.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

import autocomplete.state.AutoCompleteUiState

import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpenseTypeConfig
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel

import app.expense.state.ExpenseCreationState

class g_2(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // Retries the compare-and-set until no other writer has changed the state between the read
        // and the write, so only the result field is replaced and concurrent updates are kept.
        5 -> { val af = captured as AutoCompleteFragment; val r = p1 as AutoCompleteResult; val state = af.viewModel.uiState; var value: AutoCompleteUiState; do { value = state.value } while (!state.compareAndSet(value, value.copy(result = r))); Unit }
        // Draws across the full width at half the height, so the line sits vertically centred in
        // the drawing area.
        6 -> { val pathEffect = captured as PathEffect; val s = p1 as DrawScope; s.drawLine(color = Color(0xFFBAC5D7), start = Offset(0f, s.size.height / 2), end = Offset(s.size.width, s.size.height / 2), strokeWidth = 2f, pathEffect = pathEffect) }
        // The line item copy is rebuilt inside the loop from each fresh read, so a retry never
        // writes stale item data alongside the new config.
        7 -> { val evm = captured as ExpenseLineItemViewModel; val (config, s) = p1 as Pair<ExpenseTypeConfig, String>; val state = evm.uiState; var value: ExpenseCreationState; var data: ExpenseLineItemData; do { value = state.value; data = value.expenseLineItemData.copy(productType = s) } while (!state.compareAndSet(value, value.copy(expenseTypeConfig = config, expenseLineItemData = data))); Unit }
        8 -> { val compatsm = captured as androidx.compose.runtime.MutableState<Boolean>; val tempval = p1 as Boolean; compatsm.value = tempval; Unit }
        // Acts as a predicate: true only when the account id equals the item's intermediate
        // account id.
        9 -> { val itemDetailsVar = captured as com.zoho.invoice.model.items.ItemDetails; val accountVar = p1 as com.zoho.invoice.model.common.Account; if (accountVar.account_id == itemDetailsVar.intermediate_account_id) true else false }
        else -> { val list = captured as java.util.ArrayList<String>; val value = p1 as String; list.add(value); Unit }
    }
}
