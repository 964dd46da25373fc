/*
 * An icon and a label form one radio option. Setting checked swaps the icon drawable. A click does
 * not toggle the button itself; it asks a parent ExpenseRadioGroup to select it.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zoho.erp.retail.R
import databinding.ExpenseRadioButtonBinding

class ExpenseRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ExpenseRadioButtonBinding = ExpenseRadioButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text is read back from the label view, and ExpenseRadioGroup matches options by this
     * string.
     */
    var text: String
        get() = binding.radioButtonLabel.text.toString()
        set(value) {
            binding.radioButtonLabel.text = value
        }

    var checked: Boolean = false
        set(value) {
            // The setter only changes this button; unchecking its siblings is done by
            // ExpenseRadioGroup.selectButton.
            field = value
            val drawableRes = if (value) R.drawable.ic_zb_radio_button_selected
            else R.drawable.ic_zb_radio_button_unselected
            binding.radioButtonIcon.setImageResource(drawableRes)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // If the parent is not an ExpenseRadioGroup, a click changes nothing.
        isClickable = true
        isFocusable = true

        // Remove default background
        background = null

        // Handle click
        setOnClickListener {
            // Parent group will handle showing this one as selected
            parent?.let { group ->
                (group as? ExpenseRadioGroup)?.selectButton(this)
            }
        }
    }
}
