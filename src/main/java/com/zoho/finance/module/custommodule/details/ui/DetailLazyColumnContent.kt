/*
 * Fills the lazy list of a custom module detail screen from the approval details state. Items come
 * in this order: basic info, then approvals only when the approver list is non-empty, then one
 * item per "section" or "table" layout field in layout order, then attachments last. Other layout
 * field types add nothing. Section and table keys embed the field id so each item gets its own
 * key.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.finance.attachments.ui.AttachmentsState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import custommodule.common.ui.filterModuleFields
import app.response.ApprovalDetailsState

class DetailLazyColumnContent(val detailState: State<ApprovalDetailsState>, val bottomSheetState: BottomSheetState2, val viewModel: CustomModuleDetailViewModel, val attachmentsState: AttachmentsState) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Id 0 of DetailMultiActionLambda renders the basic info rows. It is called directly with
        // the current composer.
        scope.item("basic_info", null) { DetailMultiActionLambda(detailState, 0)(this, currentComposer, 0) }
        val details = detailState.value.details()
        if (details != null) {
            if (details.approvers_list?.isNotEmpty() == true) {
                scope.item("approvals", null) { ActionButtonItem(detailState, viewModel, bottomSheetState)(this) }
            }
        }
        // With no details this is an empty list, so sections still render, only without fields.
        val customFields = detailState.value.details()?.customFields() ?: emptyList()
        detailState.value.details()?.layout()?.fields()?.forEach { field ->
            when(field.type) {
                "section" -> {
                    // only the custom fields listed in this section's entries
                    val entryNames = field.elements?.toMutableList()?.mapNotNull { it.id } ?: emptyList()
                    // apiName is used, and layoutKey only when apiName is null. Entry ids are
                    // non-null after mapNotNull, so a field with neither key never matches.
                    val sectionFields = customFields.filter { f -> (f.apiName ?: f.layoutKey).let { it in entryNames } }
                    scope.item("section_${field.fieldId}", null) { DetailSectionItem(ArrayList(sectionFields), field, viewModel)(this) }
                }
                "table" -> {
                    val tableField = filterModuleFields(customFields, field)
                    // A table is skipped when no field matches it or it has no line references.
                    if (tableField?.linesRef?.isNotEmpty() == true) {
                        scope.item("table_${tableField.fieldId}", null) { DetailFieldItem(tableField, field)(this) }
                    }
                }
            }
        }
        scope.item("attachments", null) { SwitchedComposeLambda(attachmentsState, 0)(this, currentComposer, 0) }
    }
}
