package com.zoho.finance.util

import android.view.View
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

/**
 * A multi-select chip's remove icon: drops the selection at [index], then rebuilds the spinner
 * (which offers the value again) and the chips, whose indexes shift.
 */
class MultiSelectRemoveClickListener(
    private val field: CustomField,
    private val index: Int,
    private val customFieldView: LinearLayout?,
    private val items: Ref.ObjectRef<ArrayList<DropDownValue>>,
    private val helper: CustomFieldHelper,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        field.ms_value?.let { if (index in it.indices) it.removeAt(index) }
        CustomFieldHelper.setupMultiSelectSpinner(customFieldView, field, helper, items)
        CustomFieldHelper.populateMultiSelectChips(customFieldView, field, helper, items)
    }
}
