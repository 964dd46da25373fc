package com.finance.attachments.ui.photopicker

import android.net.Uri
import app.lookup.toLookupShowParams
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import customtable.model.FieldClickParams
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionParams

/**
 * Builds the callbacks handed to the picker and custom field components.
 */
internal class PickerCallbackAdapter {

    companion object {
        /**
         * Ignores an empty pick; otherwise calls [onPicked] and then passes the
         * picked items to [onResult].
         */
        fun createPhotoCallbackAdapter(
            onPicked: () -> Unit,
            onResult: (List<Uri>) -> Unit
        ): (List<Uri>) -> Unit {
            // An empty list calls neither callback. Otherwise onPicked runs first, so anything it
            // sets is in place before onResult receives the items.
            return { uri ->
                if (uri.isNotEmpty()) {
                    onPicked()
                    onResult(uri)
                }
            }
        }

        /**
         * Turns a click on a lookup field into an [FieldSelectionEvent.ShowLookup],
         * carrying the field's currently selected lookup id, if any.
         */
        fun createLookupClickAdapter(
            getFieldValuesState: () -> CustomFieldValuesState,
            onEvent: (FieldSelectionEvent) -> Unit
        ): (FieldClickParams) -> Unit {
            return { fieldClickParams ->
                val fieldValues = getFieldValuesState().fieldValues
                val fieldId = fieldClickParams.fieldApiName
                val fieldValue = fieldValues[fieldId]
                // Only the two lookup kinds carry an id. Any other kind, or no entry for the
                // field, gives null, and nothing is preselected.
                val selectedId = when (fieldValue) {
                    is FieldValue.LookupValue -> fieldValue.id
                    is FieldValue.ExternalLookupValue -> fieldValue.id
                    else -> null
                }
                val lookupParams = fieldClickParams.toLookupShowParams()
                // A null field id, API name or label becomes an empty string. The related module name and
                // placeholder pass through unchanged.
                val selectionParams = FieldSelectionParams(
                    fieldClickParams.fieldId ?: "",
                    fieldId ?: "",
                    fieldClickParams.fieldLabel ?: "",
                    fieldClickParams.relatedEntityFormatted,
                    fieldClickParams.placeholder
                )
                // The arguments are positional, so their order must match the parameters of
                // ShowLookup. Note that the lookup field value comes from the click parameters, not from
                // lookupParams.
                onEvent(
                    FieldSelectionEvent.ShowLookup(
                        selectionParams,
                        lookupParams.autoCompleteUrl,
                        lookupParams.isExternalLookup,
                        fieldClickParams.lookupField,
                        selectedId,
                        lookupParams.relatedEntity,
                        lookupParams.customFieldId,
                        lookupParams.searchEntity,
                        lookupParams.customViewId,
                        lookupParams.filterBy,
                        lookupParams.hasAutocompleteParams
                    )
                )
            }
        }
    }
}
