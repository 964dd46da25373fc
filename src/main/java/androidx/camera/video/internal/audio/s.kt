/*
 * Runs a deferred UI step chosen by a. Index 3 focuses an expense's amount field and asks for the
 * soft keyboard. Any other index attaches a transaction fragment's currency listener to its
 * currency spinner.
 */
package androidx.camera.video.internal.audio

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment

/**
 * Runs one of the actions chosen by a; b is cast to the type that branch expects.
 */
class s : Runnable {
    @JvmField
    val a: Int

    @JvmField
    val b: Any

    constructor(other: Any, flag: Int) {
        this.b = other
        this.a = flag
    }

    override fun run() {
        // The action to run is picked by the index passed to the constructor.
        when (this.a) {
            3 -> {
                val fragment = this.b as ExpenseFragment
                val mActivity: Activity = fragment.mActivity
                val focusTarget = fragment.binding?.expenseCurrencyAmountLayout?.expenseAmount
                // Without an amount field, the keyboard is requested for whichever view currently
                // has focus; if no view has focus, nothing happens.
                if (focusTarget == null) {
                    val currentFocus = mActivity.currentFocus
                    if (currentFocus != null) {
                        val systemService = mActivity.getSystemService("input_method")
                        (systemService as InputMethodManager).showSoftInput(currentFocus, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    // The keyboard is requested only if requestFocus succeeds; SHOW_IMPLICIT marks
                    // the request as not explicitly made by the user.
                    if (focusTarget.requestFocus()) {
                        val systemService = mActivity.getSystemService("input_method")
                        (systemService as InputMethodManager).showSoftInput(focusTarget, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
                return
            }
            else -> {
                // Every index other than 3 ends up here, so b must be a BaseTransactionsFragment
                // for all of them.
                val fragment = this.b as BaseTransactionsFragment
                val formBinding = fragment.getDetailsLayout()
                if (formBinding != null) {
                    val currencySpinner = formBinding.currencySpinner
                    if (currencySpinner != null) {
                        // A null details layout or spinner leaves the listener unset.
                        currencySpinner.onItemSelectedListener = fragment.currencySelectedListener
                    }
                }
                return
            }
        }
    }
}
