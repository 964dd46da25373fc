/*
 * Routes a switch change by kind. Kind 0 sends it to an ExpenseFragment's view model as
 * "isReverseChargeApplied", and any other kind shows or hides the project cost controls of a
 * CreateProjectActivity.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import android.widget.CompoundButton
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.util.PreferenceUtil
import expense.intent.ExpenseEvent

class ExpenseCheckedChangeListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> (target as ExpenseFragment).run {
                viewModel.onAction(ExpenseEvent.BooleanValueEvent("isReverseChargeApplied", isChecked))
            }
            else -> (target as CreateProjectActivity).run {
                if(isChecked){
                    binding?.projectCostContainer?.visibility = View.VISIBLE
                    // After this reset the following check passes unless the spinner has no
                    // entries.
                    binding?.projectCostSpinner?.setSelection(0)
                    if (binding?.projectCostSpinner?.selectedItemPosition == 0) {
                        binding?.projectCostInfo?.visibility = View.VISIBLE
                        // The currency is the project's code, or the app's default code when that
                        // code is null or empty.
                        binding?.projectCostText?.text = resources.getString(
                            R.string.zohoinvoice_android_project_cost,
                            projectState?.projectDetails?.currencyCode?.ifEmpty { null } ?: PreferenceUtil.getDefaultCurrencyCode(applicationContext)
                        )
                    }
                } else {
                    binding?.projectCostContainer?.visibility = View.GONE
                    binding?.projectCostInfo?.visibility = View.GONE
                }
            }
        }
    }
}
