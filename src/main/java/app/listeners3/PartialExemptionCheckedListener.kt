package app.listeners3

import android.widget.CompoundButton

/**
 * Checked changes of the transaction form's toggles; kind 0 is the partial exemption checkbox of
 * CreateTransactionFragment, which marks the transaction as partially exempt and re-totals it.
 */
class PartialExemptionCheckedListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> (target as CreateTransactionFragment).apply {
                presenter.transactionDetails?.isPartialExemptionApplied = isChecked
                onLineItemsChanged()
            }
        }
    }
}
