/*
 * Concrete spinner sheet that supplies ExpenseSpinnerViewModel as its state holder. It routes an
 * "expenseAccounts" picker request to the account module through a result launcher.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.zoho.invoice.modules.contact.create.contact.ContactPersonResultHandler
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import analytics.ModuleNavigator

class ExpenseSpinnerFragment : HiltExpenseSpinnerFragmentBase() {
    
    override val viewModel: ExpenseSpinnerState by viewModels<ExpenseSpinnerViewModel>()

    override fun openEntityPicker(entity: String) {
        // Entity names other than "expenseAccounts" do nothing.
        when (entity) {
            "expenseAccounts" -> {
                 ModuleNavigator.launchModuleActivity(
                    mActivity,
                    "account",
                    activityResultlauncher = accountPickerLauncher
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so it happens while the fragment is being created. The
     * Activity Result API requires registration before the fragment is started.
     */
    private val accountPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ContactPersonResultHandler(1, this)::onActivityResult
    )
}
