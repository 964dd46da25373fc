/*
 * Handles a pick from a custom field's lookup autocomplete. It reads the chosen AutocompleteObject
 * and derives an id and display text from it. It passes both to
 * CustomFieldHelper.applyLookupSelection to fill the input and clear button, then asks the
 * controller to refresh dependent URLs for that id.
 */
package com.zoho.finance.util

import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.ZFAutocompleteTextview

internal class CustomFieldAutocompleteItemClickListener(

    private val customField: CustomField,
    private val controller: CustomFieldHelper,
    private val inputLayout: TextInputLayout,
    private val clearButton: ImageButton,
    private val autoCompleteTextView: ZFAutocompleteTextview

) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // The cast is non-null, so a null parent or an item of another type throws here before
        // anything is applied.
        var autocompleteObj = parent?.getItemAtPosition(position) as AutocompleteObject

        // For constant 13 the pair is (entity_id, entity_number); for every other constant it is
        // (id, text).
        val (itemId, textInput) = when (customField.lookupFieldAutocompleteConstant) {

            // This lookup type is keyed by entity id and entity number
            13 ->
                autocompleteObj.entity_id to autocompleteObj.entity_number

            else -> {
                autocompleteObj.id to autocompleteObj.text
            }
        }
        CustomFieldHelper.applyLookupSelection(customField,inputLayout,clearButton, autoCompleteTextView,itemId,textInput)

        controller.updateDependentUrls(itemId,customField,false)
    }
}
