package com.zoho.invoice.modules.common.list.customization

import android.view.View
import androidx.core.os.bundleOf

/**
 * Save on the customization sheet: stores the row layout, tells the list (which redraws its rows
 * on "list_column_customization_saved") and closes the sheet.
 */
class SaveColumnsClickListener(private val fragment: ListCustomizationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.saveColumns()
        fragment.parentFragmentManager.setFragmentResult("list_column_customization_saved", bundleOf())
        fragment.dismiss()
    }
}
