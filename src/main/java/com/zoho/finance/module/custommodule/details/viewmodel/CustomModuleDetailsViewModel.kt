package com.zoho.finance.module.custommodule.details.viewmodel

import androidx.lifecycle.ViewModel
import app.response.CMAdditionalParamsState
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.custommodules.model.FieldSelectionType
import customtable.model.FieldSelectionEvent
import customtable.model.FieldSelectionState
import customtable.model.TimeSlots
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import response.ResponseActions
import javax.inject.Inject

/**
 * The additional-parameters dialog of a custom module's details screen: the values entered for a
 * custom function's parameters, and the time picker of its timestamp parameters.
 */
@HiltViewModel
class CustomModuleDetailsViewModel @Inject constructor() : ViewModel() {

    /** The values entered so far, by parameter name. */
    val uiState = MutableStateFlow(CMAdditionalParamsState())

    /** The time picker sheet; shown after a timestamp parameter's date is picked. */
    val timeSelectionState = MutableStateFlow(FieldSelectionState())

    /** The timestamp parameter the open time picker is for. */
    private var timeFieldId: String? = null

    /** The dialog's one entry point: applies [action] to the entered values. */
    fun onAction(action: ResponseActions) {
        when (action) {
            is ResponseActions.SelectField -> {
                timeFieldId = action.fieldId
                timeSelectionState.value = FieldSelectionState(
                    isVisible = true,
                    selectionType = FieldSelectionType.DROPDOWN,
                    title = action.fieldId,
                    items = TimeSlots.slots.map { slot ->
                        FieldOption(slot.valueId ?: slot.name.orEmpty(), slot.name.orEmpty(), slot.valueId)
                    },
                    selected = uiState.value.timeValues[action.fieldId].orEmpty(),
                )
            }
            is ResponseActions.FieldChangedEvent -> uiState.update {
                it.copy(values = it.values + (action.fieldKey to action.value), errors = it.errors - action.fieldKey)
            }
            is ResponseActions.UpdatedItemsEvent -> uiState.update {
                it.copy(listValues = it.listValues + (action.id to action.items.mapNotNull { item -> item?.toString() }))
            }
            is ResponseActions.DeleteConfidence -> uiState.update {
                it.copy(
                    values = it.values + (action.fieldKey to action.displayDate),
                    dateValues = it.dateValues + (action.fieldKey to action.apiDate),
                    errors = it.errors - action.fieldKey,
                )
            }
        }
    }

    /** The time picker's events: a picked time is kept for its parameter and the picker closes. */
    fun onTimeSelectionEvent(event: FieldSelectionEvent) {
        when (event) {
            is FieldSelectionEvent.OnOptionSelected -> {
                val fieldId = timeFieldId
                if (fieldId != null) {
                    val time = event.option.value ?: event.option.name
                    uiState.update { it.copy(timeValues = it.timeValues + (fieldId to time)) }
                }
                closeTimeSelection()
            }
            FieldSelectionEvent.OnDismiss -> closeTimeSelection()
            // The time list has no search or multiple choice.
            else -> Unit
        }
    }

    private fun closeTimeSelection() {
        timeFieldId = null
        timeSelectionState.value = FieldSelectionState()
    }
}
