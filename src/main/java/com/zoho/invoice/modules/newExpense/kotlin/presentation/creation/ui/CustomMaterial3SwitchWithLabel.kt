package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import databinding.CustomMaterial3SwitchWithLabelBinding
import styleable.SwitchStyleable

class CustomMaterial3SwitchWithLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: CustomMaterial3SwitchWithLabelBinding =
        CustomMaterial3SwitchWithLabelBinding.inflate(LayoutInflater.from(context), this, true)
    private val labelView: TextView
        get() = binding.label
    private val switchView: CustomMaterial3Switch
        get() = binding.switchView as CustomMaterial3Switch
    var onCheckedChangeListener: ((Boolean) -> Unit)? = null

    init {
        // Apply custom attributes
        // Attribute indices: 0 label text, 1 label colour, 2 thumb size, 3 track height, 4 track width
        val styledAttrs = context.theme.obtainStyledAttributes(
            attrs, SwitchStyleable.switchWithLabelAttrs, 0, 0
        )
        try {
            // A missing label attribute gives empty text, not null.
            labelView.text = styledAttrs.getString(0) ?: ""
            val themeColor = ContextCompat.getColor(context, R.color.zb_primary_text)
            // Falls back to zb_primary_text when no colour is set.
            val labelColor = styledAttrs.getColor(1, themeColor)
            labelView.setTextColor(labelColor)

            // Pass switch sizing attributes to CustomMaterial3Switch
            if (styledAttrs.hasValue(2)) {
                // The hasValue checks let the inner switch keep its own defaults, so the 0
                // fallback is never used.
                switchView.thumbSize = styledAttrs.getDimensionPixelSize(2, 0)
            }
            if (styledAttrs.hasValue(4)) {
                switchView.trackWidth = styledAttrs.getDimensionPixelSize(4, 0)
            }
            if (styledAttrs.hasValue(3)) {
                switchView.trackHeight = styledAttrs.getDimensionPixelSize(3, 0)
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a lookup throws.
            styledAttrs.recycle()
        }

        // Toggle switch on container click
        binding.root?.setOnClickListener {
            // Setting checked from code does not fire the inner switch's listener, so this path
            // notifies the outer listener itself.
            switchView.checked = !switchView.checked
            onCheckedChangeListener?.invoke(switchView.checked)
        }

        // Sync with internal switch changes
        switchView.onCheckedChangeListener = { isChecked ->
            onCheckedChangeListener?.invoke(isChecked)
        }
    }

    fun setChecked(checked: Boolean) {
        // This sets the state without calling onCheckedChangeListener.
        switchView.checked = checked
    }

    companion object {
        /**
         * A tap on the switch's row (label included): the switch flips and the outer listener is
         * told, since setting checked from code does not fire the inner switch's listener.
         */
        @JvmStatic
        fun onLabelClick(view: CustomMaterial3SwitchWithLabel) {
            view.switchView.checked = !view.switchView.checked
            view.onCheckedChangeListener?.invoke(view.switchView.checked)
        }
    }
}
