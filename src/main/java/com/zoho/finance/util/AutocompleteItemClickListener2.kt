/*
 * Handles a pick from an autocomplete dropdown for a multi-select lookup custom field. It turns
 * the chosen row into an id and label and adds them to the field's selected values, unless that id
 * is already there. It copies the updated list into the helper's field at the stored position and
 * adds a chip for the new value. It then resets the input so another value can be typed.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.MultiSelectLookupValues
import com.zoho.finance.views.ZFAutocompleteTextview

class AutocompleteItemClickListener2(
    private val field: CustomField,
    private val adapter: CustomFieldHelper,
    private val position: Int,
    private val container: LinearLayout,
    private val chipLayout: FlexboxLayout,
    private val viewLayout: TextInputLayout,
    private val textView: ZFAutocompleteTextview
) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = parent.getItemAtPosition(position) as AutocompleteObject
        // When the lookup constant is 13, the entity id and entity number become the key and
        // label; otherwise the item's id and text are used.
        val (pkId, pkName) = if (field.lookupFieldAutocompleteConstant == 13) {
            Pair(item.entity_id, item.entity_number)
        } else {
            Pair(item.id, item.text)
        }
        // Picking an id already in the list adds nothing. A null list also skips adding a value
        // and a chip, but the input below is still reset.
        if (field.mslValues != null && !field.mslValues!!.any { it.id == pkId }) {

            field.mslValues?.add(MultiSelectLookupValues(pkName, pkId))
            // this.position is the constructor's field index; the position parameter of
            // onItemClick is the clicked dropdown row and shadows it.
            adapter.customFields[this.position].mslValues = field.mslValues
            CustomFieldHelper.addMultiSelectChip(
                container,
                adapter,
                chipLayout,
                field,
                pkId.toString(),
                pkName
            )
        }
        // The reset runs on every click, duplicate or not, so the text box is emptied and
        // unfocused either way.
        viewLayout.error = null
        viewLayout.isErrorEnabled = false
        textView.isFocusedWhileEmpty = false
        textView.setText("")
        textView.error = null
        textView.clearFocus()
    }
}
