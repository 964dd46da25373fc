package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DropDownValue
import kotlin.jvm.internal.Ref

/**
 * The multi-select dropdown's spinner: picking an entry (position p is items[p - 1]; 0 is "None")
 * adds it to the field's selections, then the spinner (which offers only unselected values) and
 * the chips are rebuilt.
 */
class DropDownSelectionListener(
    private val customFieldView: LinearLayout?,
    private val field: CustomField,
    private val helper: CustomFieldHelper,
    private val items: Ref.ObjectRef<ArrayList<DropDownValue>>,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position < 1) return
        val name = items.element?.getOrNull(position - 1)?.name ?: return
        if (field.ms_value == null) field.ms_value = ArrayList()
        field.ms_value!!.add(name)
        CustomFieldHelper.setupMultiSelectSpinner(customFieldView, field, helper, items)
        CustomFieldHelper.populateMultiSelectChips(customFieldView, field, helper, items)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
