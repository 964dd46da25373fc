/*
 * Builds the lazy list for a custom module's creation form from the layout in formState, emitting
 * items in layout order. A section entry becomes an optional header plus one row per field in that
 * section. Attachment and image fields use a section-content row that gets options from the layout
 * configs, and all other fields use the general field row. A table entry becomes an optional title
 * and then either its rows or an empty-table placeholder. Which one is chosen depends on whether
 * tableContentsState holds rows under the table field's API name.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.CustomField2
import ui.grid.state.CustomFieldOption
import tablefield.findTableField

internal class CustomModuleFieldsLazyList(
    private val formState: State<CustomFieldOption>,
    private val customFields: List<CustomField2>,
    private val viewModel: CustomFieldCreationViewModel,
    private val onAttachmentsClick: () -> Unit,
    private val onLookupClick: () -> Unit,
    private val tableContentsState: State<Map<String, List<Any>>>,
    private val tableState: State<Any>,
    private val onItemSelected: (Any?) -> Unit,
    private val onRowAction: () -> Unit,
    private val attachmentsState: State<Any?>,
) : (LazyListScope) -> Unit {

    // Iterates over the layout items and emits the matching lazy items
    override fun invoke(lazyListScope: LazyListScope) {
        // Nothing is emitted when the module details, the layout or its items are missing.
        val formItems = formState.value.moduleDetails?.layout?.items ?: return
        for (item in formItems) {
            val type = item.type
            if (type == "section") {
                val subFormItems = item.sectionFields
                // Collects the layout keys of the section's fields, skipping null entries and
                // entries without a key.
                val fieldNamesInSection = subFormItems?.filterNotNull()?.mapNotNull { it.fieldKey } ?: emptyList()

                // Fields are matched by layoutKey, falling back to fieldId, so the rows keep the
                // order of customFields rather than the layout's order.
                val fieldsInSection = customFields.filter { field ->
                    val fieldName = field.layoutKey ?: field.fieldId
                    fieldNamesInSection.contains(fieldName)
                }
                // The header appears only when it is flagged visible and has a non-empty label,
                // and its item key is built from that label.
                if (item.isHeaderVisible && !item.label.isNullOrEmpty()) {
                    val sectionName = item.label
                    lazyListScope.item(key = "section_header_$sectionName") {
                        SectionHeaderContent(item)
                    }
                }

                fieldsInSection.forEachIndexed { index, field ->
                    val dataType = CustomFieldDataType.fromValue(field.dataType)
                    // The first and last flags are passed to the row. FieldItemContent uses them
                    // for padding, and when a section has a single field both flags are true.
                    val isFirstItem = index == 0
                    val isLastItem = index == fieldsInSection.lastIndex

                    if (dataType == CustomFieldDataType.ATTACHMENT || dataType == CustomFieldDataType.IMAGE) {
                        // Finds this field's layout entry again with the same key so its configs
                        // can be read. The options of every config are flattened into one list,
                        // which is empty when there is no entry or no options.
                        val subForm = subFormItems?.filterNotNull()?.firstOrNull {
                            it.fieldKey == (field.layoutKey ?: field.fieldId)
                        }
                        val dropdownOptionsFromConfig = subForm?.configs?.flatMap {
                            it.options ?: emptyList()
                        } ?: emptyList()

                        lazyListScope.item(key = "field_${field.fieldId}") {
                            CustomFieldSectionContent(
                                isFirstItem = isFirstItem,
                                isLastItem = isLastItem,
                                field = field,
                                viewModel = viewModel,
                                dataType = dataType,
                                configDropdownOptions = dropdownOptionsFromConfig
                            )
                        }
                    } else {
                        // The row identifies the field by its API name, or by an empty key when
                        // the field has none, while the item key uses fieldId.
                        val fieldId = field.apiName ?: ""
                        lazyListScope.item(key = "field_${field.fieldId}") {
                            FieldItemContent(
                                fieldKey = fieldId,
                                isFirst = isFirstItem,
                                isLast = isLastItem,
                                field = field,
                                viewModel = viewModel,
                                onPrimaryAction = onAttachmentsClick,
                                onSecondaryAction = onLookupClick,
                                allFields = customFields,
                            )
                        }
                    }
                }
            } else if (item.type == "table") {
                // Table entries with no matching field are skipped without emitting anything.
                val currentTableField = findTableField(customFields, item) ?: continue
                val fieldId = currentTableField.apiName ?: ""
                // This table's rows are looked up by the field's API name, and a missing entry is
                // treated as no rows.
                val tableContents = tableContentsState.value[fieldId] ?: emptyList()

                val sectionData = item
                // The title is shown whenever a label exists. Unlike a section header, it has no
                // visibility flag.
                if (!item.label.isNullOrEmpty()) {
                    lazyListScope.item(key = "table_name_$fieldId") {
                        TableNameContent(sectionData)
                    }
                }

                // The content and empty items use different keys, so the list treats a switch
                // between them as replacing one item with another.
                if (tableContents.isNotEmpty()) {
                    lazyListScope.item(key = "table_content_$fieldId") {
                        TableRowItemsContent(
                            tableState = tableState,
                            tableId = fieldId,
                            field = currentTableField,
                            tableContents = tableContents,
                            onItemSelected = onItemSelected,
                            viewModel = viewModel,
                            onRowAction = onRowAction,
                            sectionData = sectionData,
                            attachmentsState = attachmentsState,
                        )
                    }
                } else {
                    lazyListScope.item(key = "table_empty_$fieldId") {
                        EmptyTableState(
                            tableState = tableState,
                            tableId = fieldId,
                            viewModel = viewModel,
                            onItemSelected = onItemSelected,
                            sectionData = sectionData,
                        )
                    }
                }
            }
        }
    }
}
