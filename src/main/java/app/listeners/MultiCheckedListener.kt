/*
 * Sends a compound button's checked change to one of two screens by actionId: 0 shows or hides the
 * tax settings TDS views, and any other value drives a transaction form's tax input.
 */
package app.listeners

import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionTaxHandler

// Shared checked-change listener; actionId selects which screen's handler runs on the target.
class MultiCheckedListener(val target: BaseFragment, val actionId: Int) : CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(actionId){

            0-> {
                target as TaxSettingsFragment
                target.setTdsViewsVisible(isChecked)
            }
            else ->{
                // Checking the box disables manual tax input and applies the tax treatment through
                // the presenter; unchecking re-enables input and applies it with false.
                target as BaseTransactionsFragment
                target.setTaxInputEnabled(!isChecked)
                CreateTransactionTaxHandler.applyTaxTreatment(
                    target.presenter,
                    isChecked
                )

            }

        }
    }

}
