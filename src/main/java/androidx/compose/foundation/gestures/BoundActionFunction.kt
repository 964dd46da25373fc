/*
 * Runs one of several callbacks chosen by classId against a single captured object and the
 * argument passed to invoke. Cases 5 to 8 update an approver state, rebuild a chip selection,
 * forward address text to a view model, and load spinner entries. Any other id treats captured as
 * a template view model and builds its preview state from a TemplatePreviewDto. The id chosen at
 * construction must match both the captured type and the argument type, or the casts throw
 * ClassCastException.
 */
package androidx.compose.foundation.gestures

import app.constants.AppConstants

import androidx.compose.runtime.MutableState

import com.zoho.finance.approvals.model.ApproverDetails
import com.zoho.finance.core.ui.components.ChipListState
import com.zoho.finance.core.ui.components.SelectableChipItem
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState

import customtable.model.DropdownOption

import events.ChangeEvents

import spinner.SpinnerOption

import app.template2.TemplatePreviewDto

/** Shared one-argument function bound to [captured]; [classId] selects which body [invoke] runs. */
class BoundActionFunction(@JvmField val captured: Any?, @JvmField val classId: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // Each branch returns its callback's result: a Boolean for case 5 and Unit for the others.
        return when (classId) {
            5 -> {
                val mutableState = captured as MutableState<Any?>
                val approverDetails = obj as ApproverDetails
                // Only a final approver is stored; a non-final one leaves the previous state value
                // untouched.
                if (approverDetails.is_final_approver) {
                    mutableState.value = approverDetails
                }
                approverDetails.is_final_approver
            }
            6 -> {
                val chipListState = captured as ChipListState
                val chipItem = obj as SelectableChipItem
                // Keep every option except the one matching the removed chip.
                val remaining = ArrayList<DropdownOption>()
                for (option in chipListState.selectedOptions as Iterable<*>) {
                    // Matching is by valueId against the chip id, so every option sharing that id
                    // is dropped.
                    if ((option as DropdownOption).valueId != chipItem.id) {
                        remaining.add(option)
                    }
                }
                // The filtered copy goes to the callback; selectedOptions itself is not modified
                // here.
                chipListState.onSelectClicked.invoke(remaining)
                Unit
            }
            7 -> {
                val fragment = captured as AddOrEditAddressFragment
                val text = obj as String
                val viewModel = fragment.viewModel
                val event = ChangeEvents.TextChanged()
                event.text = text
                // Each call wraps the text in a fresh TextChanged event instead of applying it to
                // the view model directly.
                viewModel.onEvent(event)
                Unit
            }
            8 -> {
                val expenseSpinnerViewModel = captured as ExpenseSpinnerViewModel
                val list = obj as List<*>
                val entries = ArrayList<SpinnerListItem.Entry>(list.size)
                for (item in list) {
                    val option = item as SpinnerOption
                    // The label fills both Entry fields, and a null label becomes an empty string
                    // in each.
                    entries.add(SpinnerListItem.Entry(option.label ?: "", option.label ?: ""))
                }
                expenseSpinnerViewModel.updateItems(entries)
                Unit
            }
            else -> {
                val templateCustomisationViewModel = captured as TemplateCustomisationViewModel
                val templatePreviewDto = obj as TemplatePreviewDto
                val template = templatePreviewDto.template
                // These fields are set on the same template object that is read again as
                // previewTemplate, so the new state carries the view model's group, type and id.
                if (template != null) {
                    template.templateGroup = templateCustomisationViewModel.templateGroup
                    template.templateType = templateCustomisationViewModel.templateTcp
                    template.templateId = templateCustomisationViewModel.templateId
                }
                val uiState = templateCustomisationViewModel.uiState
                val templateGroup = templateCustomisationViewModel.templateGroup
                val previewTemplate = templatePreviewDto.template
                val previewHtml = templatePreviewDto.previewHtml
                var supportsStandardOptions = true
                var supportsExtendedOptions = false
                val standardType = templatePreviewDto.template?.templateType
                if (standardType != null) {
                    val excludedTypes = setOf(
                        "pos_thermal", "retail_premium", "thermal",
                        "pos_retail_premium", "excel", "excel_lite", "excel_compact", "excel_plus"
                    )
                    // Standard options need a listed group and a type outside the excluded set;
                    // for example, group invoice with type excel turns them off.
                    if (!setOf(
                            "invoice", "estimate",
                            "creditnote", AppConstants.documentType, "salesorder", "purchaseorder"
                        ).contains(templateGroup)
                        || excludedTypes.contains(standardType)
                    ) {
                        supportsStandardOptions = false
                    }
                } else {
                    // A template without a type gets neither standard nor extended options.
                    supportsStandardOptions = false
                }
                var supportsInvoiceOptions = false
                val extendedType = templatePreviewDto.template?.templateType
                if (extendedType != null) {
                    val excludedTypes = setOf("pos_thermal", "retail_premium", "thermal", "pos_retail_premium")
                    // Extended options also allow paymentreceipt and the excel types, so group
                    // invoice with type excel gives standard false but extended true.
                    if (setOf(
                            "invoice", "estimate",
                            AppConstants.documentType, "creditnote", "salesorder", "purchaseorder", "paymentreceipt"
                        ).contains(templateGroup)
                        && !excludedTypes.contains(extendedType)
                    ) {
                        supportsExtendedOptions = true
                    }
                }
                val signatureRequired = templatePreviewDto.template?.isSignatureRequired == true
                val templateId = templatePreviewDto.template?.templateId
                // Invoice options need a non-empty template id, group invoice and a type other
                // than pos_thermal or pos_retail_premium; type thermal still qualifies.
                if (templateId != null && templateId.length > 0) {
                    // template is non-null here because templateId was just read through it.
                    val invoiceType = templatePreviewDto.template!!.templateType
                    if (invoiceType != null) {
                        val excludedTypes = setOf("pos_thermal", "pos_retail_premium")
                        if (templateGroup == "invoice" && !excludedTypes.contains(invoiceType)) {
                            supportsInvoiceOptions = true
                        }
                    }
                }
                // The whole state is replaced with loading cleared, so earlier flags are not
                // merged in.
                uiState.value = TemplateCustomisationState(
                    template = previewTemplate, previewContent = previewHtml, supportsStandardOptions = supportsStandardOptions, supportsExtendedOptions = supportsExtendedOptions,
                    supportsInvoiceOptions = supportsInvoiceOptions, isSignatureRequired = signatureRequired, isLoading = false
                )
                Unit
            }
        }
    }
}
