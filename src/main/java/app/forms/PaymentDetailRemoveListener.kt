package app.forms

import android.view.View

/**
 * The remove button of a split payment row: the row at [position] leaves the form and its entry
 * leaves the presenter's list, then the entered total and the balance are recalculated.
 */
class PaymentDetailRemoveListener(
    private val fragment: SplitPaymentFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val rows = fragment.binding?.splitPaymentDetailsLayout ?: return
        val details = fragment.getPresenter().batchPaymentDetails
        // A row already gone (a second tap, or a position past the end) changes nothing.
        if (position !in 0 until rows.childCount || position !in details.indices) return
        rows.removeViewAt(position)
        details.removeAt(position)
        fragment.updateBalance()
    }
}
