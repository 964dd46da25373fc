package com.zoho.finance.util

import android.view.View
import com.zoho.finance.model.customfields.CustomField

/**
 * A table field's "add line item" button: asks the host to open the row editor for a new row,
 * whose index is the current row count (isEdit false). Kind 0 is the only kind the helper sets.
 */
class AddTableRowClickListener(
    private val kind: Int,
    private val field: CustomField,
    private val helper: CustomFieldHelper,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        helper.fieldCoupler.onValueUpdated(field.table_values?.size ?: 0, field.api_name ?: "", false)
    }
}
