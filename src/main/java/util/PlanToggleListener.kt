/*
 * Forwards each switch change to setPlanChecked with the same plan and the negated checked state.
 */
package util

import android.widget.CompoundButton
import model.PlanDetails

class PlanToggleListener(
    val presenter: PlanDetailsFragment,
    val plan: PlanDetails
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setPlanChecked(plan, !isChecked)
    }
}
