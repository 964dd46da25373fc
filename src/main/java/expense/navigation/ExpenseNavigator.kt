/*
 * Maps each expense screen to a new fragment and displays it in the host ExpenseActivity. navigate
 * passes the call to showScreen. showScreen builds the fragment with createFragment and attaches
 * the optional bundle as its arguments. It then shows the fragment as a dialog if it is a bottom
 * sheet, or swaps it into the expense container otherwise. Every call creates a fresh fragment
 * instance.
 */
package expense.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseItemsBottomSheetFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseSummaryFragment
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.ExpenseSpinnerFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view.InputTaxCreditFragment
import com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideFragment
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import exchangerate.ExchangeRateEditorBottomSheet
import vi.ExpenseAttachmentFragment

/**
 * Holds only the host activity, whose fragment manager is read again on each showScreen call.
 */
class ExpenseNavigator(val activity: ExpenseActivity) {

    /** Opens [screen] in this navigator's activity with [bundle] as its arguments. */
    fun navigate(screen: ExpenseScreen, bundle: Bundle? = null) = showScreen(this, screen, bundle)

    companion object {
        // The nested when expressions have no else branch, so a new ExpenseScreen subtype fails to
        // compile until it is mapped here.
        fun createFragment(screen: ExpenseScreen): Fragment {
            return when (screen) {
                is ExpenseScreen.Toolbar -> when (screen) {
                    is ExpenseScreen.Toolbar.Expense -> ExpenseFragment()
                    is ExpenseScreen.Toolbar.LineItem -> ExpenseLineItemFragment()
                    is ExpenseScreen.Toolbar.TelriFen -> TelriFenFragment()
                    is ExpenseScreen.Toolbar.Attachment -> ExpenseAttachmentFragment()
                    is ExpenseScreen.Toolbar.TaxOverride -> TaxOverrideFragment()
                    is ExpenseScreen.Toolbar.ExpenseToolbarDestination -> InputTaxCreditFragment()
                }

                is ExpenseScreen.Selector -> when (screen) {
                    // These two are matched by equality rather than by type, so they are single
                    // values, not classes carrying data.
                    ExpenseScreen.Selector.AutoComplete -> AutoCompleteFragment()
                    ExpenseScreen.Selector.Spinner -> ExpenseSpinnerFragment()
                }

                is ExpenseScreen.Sheet -> when (screen) {
                    is ExpenseScreen.Sheet.CalcResultKey -> ExpenseItemsBottomSheetFragment()
                    is ExpenseScreen.Sheet.Summary -> ExpenseSummaryFragment()
                }

                is ExpenseScreen.Page -> when (screen) {
                    is ExpenseScreen.Page.ExchangeRateEditor -> ExchangeRateEditorBottomSheet()
                }
            }
        }

        // Takes the navigator as a parameter so it can be called from the companion without an
        // instance.
        fun showScreen(navigator: ExpenseNavigator, screen: ExpenseScreen, bundle: Bundle? = null) {
            val fragmentManager = navigator.activity.supportFragmentManager
            val fragment = createFragment(screen)
            // A null bundle leaves the fragment's arguments unset.
            bundle?.let { fragment.arguments = it }

            when (fragment) {
                // Bottom sheets are shown as dialogs; everything else replaces the container
                is BottomSheetDialogFragment -> {
                    // The screen's string form becomes the dialog's tag in the fragment manager.
                    fragment.show(fragmentManager, screen.toString())
                }

                else -> {
                    val transaction = fragmentManager.beginTransaction()
                    // Replacing removes whatever fragment currently occupies expense_container.
                    transaction.replace(R.id.expense_container, fragment)
                    // commit schedules the change asynchronously, so the new fragment is not yet
                    // in place when this method returns.
                    transaction.commit()
                }
            }
        }
    }
}
