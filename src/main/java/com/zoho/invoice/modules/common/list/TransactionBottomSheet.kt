package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.callback.ActionClickListener
import app.databinding.SortBinding
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.list.SortDetails
import app.entity.mapping.EntityConfig
import database.DatabaseAccessor
import ui.listeners.ClickRouter
import ui.listeners.SwitchClickListener

/**
 * The sort sheet of a list: one row per sortable column of the entity (the "entity_sort" table).
 * Tapping a row picks its column, tapping the picked column again flips the order; save hands the
 * choice to the list under "_list_fragment" as ListSortDetails (SwitchClickListener 3), close just
 * dismisses (ClickRouter 4).
 */
class TransactionBottomSheet : BaseBottomSheetFragment() {

    var binding: SortBinding? = null

    var entity: String = ""

    /** The picked column's key, and "ascending" or "descending". */
    var sortColumn: String = ""
    var sortOrder: String = "descending"

    /** The display name of the picked column, sent with the sort. */
    var sortType: String? = null

    var sortOptions: ArrayList<SortDetails>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SortBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        entity = args?.getString("entity") ?: ""
        // A missing column or order falls back to the entity's default sort.
        sortColumn = savedInstanceState?.getString("sort_column")
            ?: args?.getString("sort_column")?.takeIf { it.isNotEmpty() }
            ?: EntityConfig.getSortField(entity) ?: ""
        sortOrder = savedInstanceState?.getString("sort_order")
            ?: args?.getString("sort_order")?.takeIf { it.isNotEmpty() }
            ?: EntityConfig.getSortOrder(entity) ?: "descending"
        @Suppress("UNCHECKED_CAST")
        sortOptions = DatabaseAccessor(mActivity.applicationContext)
            .getObjectArrayFromDB("entity_sort", null, null, null, null, entity, null) as? ArrayList<SortDetails>
        binding?.closeSave?.saveText?.setOnClickListener(SwitchClickListener(this, 3))
        binding?.closeSave?.closeImage?.setOnClickListener(ClickRouter(this, 4))
        onSortOptionSelected()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("sort_column", sortColumn)
        outState.putString("sort_order", sortOrder)
        super.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds the rows after a pick: the picked column in the accent colour with the order's
     * arrow. A row's view id is its index in sortOptions, which the row listener reads back.
     */
    fun onSortOptionSelected() {
        val container = binding?.sortItem ?: return
        container.removeAllViews()
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        sortOptions?.forEachIndexed { index, option ->
            val isSelected = option.value == sortColumn
            if (isSelected) sortType = option.key
            val row = RobotoRegularTextView(mActivity).apply {
                id = index
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                text = option.key
                setTextColor(ContextCompat.getColor(mActivity, if (isSelected) R.color.zb_theme_accent else R.color.zb_default_status_color))
                val arrow = when {
                    !isSelected -> 0
                    sortOrder == "ascending" -> R.drawable.ic_zb_sort_asc
                    else -> R.drawable.ic_zb_sort_desc
                }
                setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
                setOnClickListener(ActionClickListener(this@TransactionBottomSheet, 5))
            }
            container.addView(row)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(entity: String, sortColumn: String, sortOrder: String): TransactionBottomSheet =
            TransactionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("entity", entity)
                    putString("sort_column", sortColumn)
                    putString("sort_order", sortOrder)
                }
            }

        /**
         * The sheet opened from a contact's or item's transaction list: the module's rows, starting
         * from the list's shown state and default values, under [headerText].
         */
        @JvmStatic
        fun newInstance(
            bottomSheetState: String,
            defaultSheetValues: String,
            headerText: String,
            isFromCreatePayment: Boolean,
            mappingAtLineItemLevel: String,
            module: String,
        ): TransactionBottomSheet =
            TransactionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("entity", module)
                    putString("bottom_sheet_state", bottomSheetState)
                    putString("default_sheet_values", defaultSheetValues)
                    putString("header_text", headerText)
                    putBoolean("is_from_create_payment", isFromCreatePayment)
                    putString("mapping_at_line_item_level", mappingAtLineItemLevel)
                }
            }
    }
}
