/*
 * Fills a lazy list for the contact preferences: an optional header first, then content chosen by
 * the view state and the mode. In the idle state it adds one placeholder item. In the loaded
 * state, mode 0 adds a single footer item that carries all the field editing callbacks. Any other
 * mode lists the custom fields from the loaded data, or adds one empty item when there are none.
 * As a (LazyListScope) -> Unit it works as a lazy list content block; each call adds items to the
 * given scope.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import com.zoho.modules.settings.preference.core.presentation.CustomFieldItemContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.finance.model.customfields.CustomField
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceLoadedData
import preferencestate.ContactPreferenceState
import androidx.compose.foundation.layout.padding

class ContactPreferenceLazyList(
    private val showHeader: Boolean,
    private val contentPadding: PaddingValues,
    private val layoutDirection: LayoutDirection,
    private val viewState: ContactPreferenceState,
    private val mode: Int,
    private val onMarkAsActive: (Boolean) -> Unit,
    private val onHideInPdf: (Boolean) -> Unit,
    private val onMarkAsMandatory: (Boolean) -> Unit,
    private val onGetCustomField: () -> Unit,
    private val fieldItems: List<CustomField>,
    private val onItemClick: (CustomField) -> Unit,
    private val itemIndexMap: HashMap<*, *>,
    private val isEnabled: Boolean,
    private val title: String,
    private val onSelect: (CustomField) -> Unit,
    private val onCancel: () -> Unit,
    private val onSave: () -> Unit,
    private val onDelete: (CustomField) -> Unit,
    private val onReset: () -> Unit,
    private val onConfirm: (Boolean, String) -> Unit,
    private val onUpdate: (CustomField) -> Unit,
    private val onEdit: (CustomField) -> Unit,
    private val onRemove: (CustomField) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            scope.item {
                // The header receives the full contentPadding and the mode as its index, while the
                // items below it only get horizontal padding.
                ContactPreferenceHeader(
                    index = mode,
                    customFields = fieldItems,
                    viewState = viewState,
                    layoutDirection = layoutDirection,
                    padding = contentPadding,
                    onItemClick = onItemClick
                )
            }
        }
        // The start and end padding are resolved for layoutDirection, so in a right-to-left layout
        // they land on the correct physical sides.
        val horizontalPadding = Modifier.padding(
            start = contentPadding.calculateStartPadding(layoutDirection),
            end = contentPadding.calculateEndPadding(layoutDirection)
        )
        // Any state other than Idle or Loaded adds nothing after the header.
        if (viewState == ContactPreferenceState.ContactPreferenceStateIdle) {
            scope.item { ContactPreferenceIdleItem() }
        } else if (viewState is ContactPreferenceState.ContactPreferenceStateLoaded) {
            if (mode == 0) {
                scope.item {
                    ContactPreferenceFooter(
                        modifier = horizontalPadding,
                        viewState = viewState,
                        itemIndexMap = itemIndexMap,
                        isEnabled = isEnabled,
                        title = title,
                        onSelect = onSelect,
                        onCancel = onCancel,
                        onSave = onSave,
                        onDelete = onDelete,
                        onReset = onReset,
                        onConfirm = onConfirm,
                        onUpdate = onUpdate,
                        onEdit = onEdit,
                        onRemove = onRemove
                    )
                }
            } else {
                // Loaded data in this mode must be ContactsPreferenceLoadedData; any other type
                // makes this cast throw ClassCastException.
                val loadedData: ContactsPreferenceLoadedData =
                    viewState.data as ContactsPreferenceLoadedData
                // The field list is read once, so the item count and the keys below come from the
                // same snapshot.
                val customFields: List<CustomField> = loadedData.customFields.value
                // A fresh state is made on every invoke, since invoke is not composable and cannot
                // use remember. All items from this call share it. The starting value of -1
                // matches no item position, because positions run from 0 to size minus 1.
                val openedIndexState: MutableIntState = mutableIntStateOf(-1)
                if (customFields.isEmpty()) {
                    scope.item { ContactPreferenceEmptyItem(horizontalPadding) }
                } else {
                    // Lazy list keys must be unique, so the fields shown here need distinct hash
                    // codes.
                    scope.items(count = customFields.size, key = { index: Int -> customFields[index].hashCode() }) {
                        // The item object is built and then invoked directly with the item scope,
                        // the item index, the current composer and 0.
                        CustomFieldItemContent(
                            horizontalPadding,
                            openedIndexState,
                            customFields,
                            onMarkAsActive, onHideInPdf, onMarkAsMandatory, onGetCustomField
                        )(this, it, currentComposer, 0)
                    }
                }
            }
        }
    }
}
