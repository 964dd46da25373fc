/*
 * Routes a one-argument callback to one of several unrelated handlers, chosen by the kind fixed at
 * construction. Each handler casts target and p1 to the types it expects, so a mismatched target
 * or argument throws ClassCastException. Every branch returns Unit except kind 10, which returns a
 * Boolean, and any other kind throws.
 */
package androidx.compose.runtime

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import tormeTor.cashTransaction.ui.screen.CashTransactionDetailsFragment
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.item.details.ItemDetailsPresenter
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import app.sort.SortUtils
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import expense.visibility.ExpenseItemBase

class CallbackRouter(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val fragment = target as CashTransactionDetailsFragment
                val args = p1 as Bundle?
                if (args != null) {
                    fragment.setArguments(args)
                    val viewModel = fragment.viewModel
                    viewModel.transactionId =
                        fragment.getArguments()?.getString("entity_id") ?: ""
                    if (!TextUtils.isEmpty(fragment.viewModel.transactionId)) {
                        fragment.viewModel.getCashTransactionDetails(false)
                    }
                }
            }
            3 -> {
                val context = target as Context
                val message = p1 as String
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            7 -> {
                val fragment = target as ItemDetailsFragment
                val args = p1 as Bundle?
                if (args != null) {
                    fragment.setArguments(args)
                    val presenter: ItemDetailsPresenter = fragment.mItemDetailsPresenter
                    // The presenter reads its values from the new bundle before loadItem runs, so
                    // the load uses them.
                    presenter.getIntentValues(args)
                    fragment.mItemDetailsPresenter.loadItem("")
                }
            }
            8 -> {
                val viewModel = target as ExpenseSpinnerViewModel
                // The raw list becomes spinner items and is sorted by SortUtils.sortPrimary. Each
                // sorted row is then reduced to an Entry of its two labels, and a row that is not
                // an ExpenseItemBase throws.
                val sorted =
                    ExpenseSpinnerViewModel.buildSpinnerItems(viewModel, p1 as List<*>?)
                viewModel.updateItems(SortUtils.sortPrimary(sorted).map { val row = it as ExpenseItemBase; SpinnerListItem.Entry(row.getFirstLabel(), row.getSecondLabel()) })
            }
            9 -> {
                val state = target as MutableState<Boolean>
                val offset = p1 as Offset?
                if (state.value) {
                    state.value = false
                }
            }
            10 -> {
                val fragment = target as BaseTransactionsFragment
                val tax = p1 as Tax
                // Returns true when the tax matches the transaction's TDS tax id. With no
                // transaction details the right side is null, so only a null tax_id matches.
                return tax.tax_id == fragment.presenter.transactionDetails?.tds_tax_id
            }
            11 -> {
                // A null controller makes this a no-op.
                val controller = target as SoftwareKeyboardController?
                controller?.hide()
            }
            // The fallback was kotlinx.serialization's own JSON tree encoder lambda under minified
            // names; nothing in the app builds it, so it is dropped and other kinds fail.
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
        return Unit
    }
}
