package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view whose background follows a checked state (android:state_checked), used for the
 * track and thumb of CustomMaterial3Switch.
 */
class StatefulView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var isChecked = false

    fun setChecked(checked: Boolean) {
        if (isChecked == checked) return
        isChecked = checked
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        }
        return state
    }
}
