package com.zoho.invoice.modules.common.details.transactionList

import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.SortBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.common.StatusDetails

/**
 * A bottom sheet listing statuses to filter a transaction list by. The opener builds the sheet's
 * layout into [binding] and calls [populateStatusList]; a tapped row becomes the selection
 * (StatusItemClickListener) and the save button hands statuses[selectedIndex] to [listener].
 * The row whose display name equals the name given at creation starts selected.
 */
class StatusPicker(
    @JvmField val activity: BaseActivity,
    @JvmField val statuses: ArrayList<StatusDetails>,
    @JvmField var selectedName: String,
) {

    interface OnStatusSelectedListener {
        fun onStatusSelected(statusDetails: StatusDetails?)
    }

    @JvmField
    var listener: OnStatusSelectedListener? = null

    @JvmField
    val dialog: BottomSheetDialog = BottomSheetDialog(activity)

    @JvmField
    var binding: SortBinding? = null

    /** The selected row; the first row whose name matches [selectedName], else the first. */
    @JvmField
    var selectedIndex: Int = statuses.indexOfFirst { it.display_name == selectedName }.coerceAtLeast(0)

    /**
     * Rebuilds the rows: one per status, the selected one in the accent colour with a tick.
     * Called again after every tap, so the marks follow the selection.
     */
    fun populateStatusList() {
        val container = binding?.sortItem ?: return
        container.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics).toInt()
        statuses.forEachIndexed { index, status ->
            val isSelected = index == selectedIndex
            val row = RobotoRegularTextView(activity).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                text = status.display_name
                setTextColor(ContextCompat.getColor(activity, if (isSelected) R.color.zb_theme_accent else R.color.zb_default_status_color))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isSelected) R.drawable.ic_tick_checked else 0, 0)
                setOnClickListener(StatusItemClickListener(this@StatusPicker, index))
            }
            container.addView(row)
        }
    }
}
