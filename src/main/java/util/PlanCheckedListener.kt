/*
 * Forwards a switch change to setPlanChecked. It picks the plan from one of two shared holders by
 * the new state and passes the inverse of that state.
 */
package util

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref
import model.PlanDetails

class PlanCheckedListener(
    val presenter: PlanDetailsFragment,
    val checkedPlan: Ref.ObjectRef<PlanDetails>,
    val uncheckedPlan: Ref.ObjectRef<PlanDetails>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        presenter.setPlanChecked(
            if (isChecked) {
                // The element is read when the event fires, so a plan assigned to the holder later
                // is the one used.
                checkedPlan.element
            } else {
                uncheckedPlan.element
            },
            !isChecked
        )
    }
}
