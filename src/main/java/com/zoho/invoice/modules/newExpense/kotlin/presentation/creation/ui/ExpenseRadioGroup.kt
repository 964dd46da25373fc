package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zoho.erp.retail.R
import java.util.LinkedHashSet

class ExpenseRadioGroup(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    var onSelectionChanged: ((ExpenseRadioButton) -> Unit)? = null
    private var suppressCallback = false

    init {
        orientation = orientation
    }

    fun selectButton(button: ExpenseRadioButton) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ExpenseRadioButton) {
                val wasChecked = child.checked
                // Every radio child except the given button is unchecked. Children of other types
                // are skipped.
                child.checked = (child == button)

                // Tapping the button that is already selected fires nothing.
                if (child == button && !wasChecked && !suppressCallback) {
                    // Fire listener only if state actually changed
                    onSelectionChanged?.invoke(child)
                }
            }
        }
    }

    fun selectByText(label: String) {
        // Selection by text is silent. The first matching label wins, and when no label matches,
        // nothing changes.
        suppressCallback = true  // Disable listener temporarily
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ExpenseRadioButton && child.text == label) {
                selectButton(child)
                break
            }
        }
        suppressCallback = false // Re-enable listener
    }


    /**
     * Sets options dynamically and also sets default selection by index.
     *
     * @param options ordered set of option strings
     * @param defaultSelectedIndex index to select by default (-1 selects none)
     * @param onOptionSelected callback when user selects an option
     */
    fun setOptions(
        options: LinkedHashSet<String>,
        defaultSelectedIndex: Int,
        onOptionSelected: (index: Int, option: String) -> Unit
    ) {
        // Earlier options are replaced. A defaultSelectedIndex outside the set's range selects
        // nothing.
        removeAllViews() // Clear old

        // A LinkedHashSet iterates in insertion order, so each button's index is its option's
        // position. The callback below maps a button's text back to that same index.
        options.forEachIndexed { index, option ->
            val isSelected = (index == defaultSelectedIndex)

            val radioButton = ExpenseRadioButton(context).apply {
                text = option
                checked = isSelected
            }

            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Only horizontal rows get a gap, and only between buttons, so the first button has no
            // leading margin.
            if (index > 0 && orientation == HORIZONTAL) {
                params.marginStart = context.resources.getDimensionPixelSize(R.dimen.zb_dimen_28dp)
            }
            addView(radioButton, params)
        }

        // Observe selection changes
        onSelectionChanged = { selectedButton ->
            val selectedIndex = options.indexOfFirst { it == selectedButton.text }
            val selectedOption = options.elementAt(selectedIndex)
            onOptionSelected(selectedIndex, selectedOption)
        }
    }
}
