/*
 * Toggles views on a host fragment when a compound button changes. An actionType of 0 drives the
 * TDS views of a TaxSettingsFragment, and any other value drives the contact list of a
 * RecordPaymentFragment.
 */
package app.listeners

import android.view.View
import android.widget.CompoundButton
import app.payment.RecordPaymentFragment
import com.zoho.invoice.base.BaseFragment

class CheckedChangeActionListener(val host: BaseFragment, val actionType: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (actionType) {
            0 -> (host as TaxSettingsFragment).setTdsViewsVisible(isChecked)
            else -> if (isChecked) {
                (host as RecordPaymentFragment).getSupplyBinding()?.contactListHolder?.container?.visibility = View.VISIBLE
            } else {
                (host as RecordPaymentFragment).getSupplyBinding()?.contactListHolder?.container?.visibility = View.GONE
            }
        }
    }
}
