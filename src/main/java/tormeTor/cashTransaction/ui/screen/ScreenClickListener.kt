/*
 * Handles clicks for several screens, choosing the behaviour by `kind` and casting `target` and
 * `payload` to the types that branch expects. A listener whose `kind` does not match the types of
 * its arguments throws a ClassCastException on click. Kind 0 forwards a chosen more-actions entry
 * to the details fragment. Kind 1 fades a control out on every line-item row. Any other kind
 * toggles a section in the other-details fragment.
 */
package tormeTor.cashTransaction.ui.screen

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.core.view.children
import app.databinding.DetailEntry
import app.databinding.LineItemBinding3
import tormetor.model.MoreActions
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.RemoveItemAction
import com.zoho.invoice.modules.transactions.common.create.RemoveLineItemAction
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment
import com.zoho.invoice.util.FadeOutRunnable

class ScreenClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // The fragment receives only the chosen entry's id, not the MoreActions object.
            0 -> (target as CashTransactionDetailsFragment)
                .onActionSelected((payload as MoreActions).id)
            1 -> {
                val textView = target as RobotoRegularTextView
                val baseTransactionsFragment = payload as BaseTransactionsFragment
                // The text view is disabled before any row animates, and the same view is handed
                // to every row's action.
                textView.setEnabled(false)
                val binding: LineItemBinding3? = baseTransactionsFragment.viewHelper
                // Rows are visited in container order, so `index` is the row's position: the third
                // row gets index 2 in its action.
                binding?.lineItem?.children?.forEachIndexed { index, lineItemView ->
                    val draggableView =
                        lineItemView.findViewById<ImageView>(R.id.draggable_view)
                    val removeLineItem =
                        lineItemView.findViewById<ImageView>(R.id.remove_line_item)
                    val animate: ViewPropertyAnimator
                    val runnable: Runnable
                    // Visibility 0 is View.VISIBLE. A row showing its drag handle fades the handle
                    // and gets RemoveItemAction; any other row fades its remove icon and gets
                    // RemoveLineItemAction.
                    if (draggableView.visibility == 0) {
                        val action = RemoveItemAction(index, baseTransactionsFragment, textView)
                        animate = draggableView.animate()
                            .alpha(0.0f)
                            .setDuration(300)
                        runnable = FadeOutRunnable(draggableView, removeLineItem, action)
                    } else {
                        val action = RemoveLineItemAction(index, baseTransactionsFragment, textView)
                        animate = removeLineItem.animate()
                            .alpha(0.0f)
                            .setDuration(300)
                        runnable = FadeOutRunnable(removeLineItem, draggableView, action)
                    }
                    // The runnable fires only after the 300 ms fade completes, receiving the faded
                    // view first and the other view second.
                    animate.withEndAction(runnable)
                }
            }
            else -> {
            // Whatever `kind` is not 0 or 1 lands here.
            val fragment = target as OtherDetailsFragment
            val detailEntry = payload as DetailEntry
            fragment.toggleSectionVisibility(detailEntry.view, detailEntry.icon)
        }
        }
    }
}
