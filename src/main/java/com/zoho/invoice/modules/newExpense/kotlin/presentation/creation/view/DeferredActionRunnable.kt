/*
 * Runs one of three UI actions picked by kind, casting first and second to the types that kind
 * needs: centre a view in a NestedScrollView, focus an edit field and show the keyboard, or clear
 * an adapter's highlighted line item and redraw its row. Wrong argument types throw
 * ClassCastException.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import expense.lineitem.ExpenseLineItemAdapter

class DeferredActionRunnable(val kind: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as View).run {
                val fullScrollView = second as NestedScrollView
                val linePoint = IntArray(2)
                getLocationOnScreen(linePoint)
                val fullPoint = IntArray(2)
                fullScrollView.getLocationOnScreen(fullPoint)
                // Centres the view by adding scrollY to the view's on-screen distance below the
                // scroll view's top, taking away half the scroll view's height and adding half the
                // view's height, e.g. 100 + 500 - 400 + 30 = 230.
                val totalOffset =
                    fullScrollView.scrollY + (linePoint[1] - fullPoint[1]) - fullScrollView.height / 2 + height / 2
                fullScrollView.smoothScrollTo(0, totalOffset)
            }
            1 -> (first as BaseTransactionsFragment).run {
                val autoCompleteEdit = second as RobotoRegularEditText
                // Skipped once the fragment is detached or its view is gone, since the action may
                // run late.
                if (isAdded && view != null){
                    autoCompleteEdit.requestFocus()
                    val transactionActivity = mActivity
                    if (autoCompleteEdit.requestFocus()) {
                        val imm = transactionActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.showSoftInput(autoCompleteEdit, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
            2 -> (first as ExpenseLineItemAdapter).run {
                val holder = second as ExpenseLineItemAdapter.ExpenseLineItemViewHolder
                highlightedLineItemId = null
                // A recycled or removed holder reports NO_POSITION and gets no redraw, though the
                // highlight is still cleared.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(position)
                }
            }
            // The other kind ran WorkManager's own ConstraintTrackingWorker callback (hand the inner
            // worker's future to the tracking worker). That worker is a coroutine worker in the
            // library version used, which runs it itself and exposes no public call for it.
            else -> throw IllegalArgumentException("No deferred action of kind $kind")
        }
    }
}
