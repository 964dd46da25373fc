/*
 * Implements one Function1 that routes its single argument to a screen-specific action chosen by
 * the integer kind, with target holding the captured receiver. Most kinds forward a UI event, such
 * as a text change, menu choice, address input, toggle or back press, to a view model or fragment
 * and return Unit. Kinds 8 and 9 return a looked-up value instead. Kind 7 turns a template
 * response into joined template names and types and a viewer state. Any kind not matched earlier
 * runs a prepared SQL query and maps each row to a CustomModuleRecord; every cast assumes the
 * types fixed for that kind.
 */
package androidx.compose.foundation.gestures

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.room.RoomRawQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.finance.commentsandhistory.richtext.viewmodel.RichTextViewModel
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.modules.contact.details.DialogClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.modules.settings.templates.model.TemplatesDataResponse
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.modules.transactions.common.create.CreateTransactionPresenter
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

import customentity.CustomModuleRecord

import app.template.TemplateConfig

import ui.exchange.RefundFragment

import payment.ui.StripeTapToPayUiState

import events.ChangeEvents


import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Function shared by several callbacks; [kind] selects the one that runs on [target]. Kinds 0, 1, 3
 * and the former last kind were lambdas of the libraries themselves (Compose, Stripe) merged into
 * this class; the libraries keep their own, and nothing in the app builds this class with them.
 */
class DispatchingFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Every text change from this callback passes false as the second argument.
            2 -> {
                (target as RichTextViewModel).onValueChange(p1 as TextFieldValue, false)
                return Unit
            }
            // The argument may be null and is forwarded as is, together with the fixed preview
            // action name.
            4 -> {
                (target as CustomFieldCreationViewModel).onAttachmentMenuAction(p1 as Int?, "menu_preview_attachment")
                return Unit
            }
            5 -> {
                val it = p1 as String
                (target as AddOrEditAddressFragment).viewModel.onEvent(ChangeEvents.AddressInput().apply {
                    address = it
                })
                return Unit
            }
            6 -> {
                // The argument is only cast and never read; the fragment alone is passed to
                // updateReverseChargeTax.
                p1 as String?
                ExpenseFragment.updateReverseChargeTax(target as ExpenseFragment)
                return Unit
            }
            7 -> {
                val module = target as TemplateViewerViewModel
                val data = p1 as TemplatesDataResponse
                val templateData = data.templates
                // A module name with no entry in templatesByModule gives null, and then no gallery
                // template is collected.
                val templates = TemplateConfig.templatesByModule[module.moduleName]

                // Collect the gallery templates whose type is available for this module
                val modName = StringBuilder()
                val modNames = StringBuilder()
                data.template_gallery?.forEach {
                    templates?.let { temp ->
                        if (it.templateType in temp) {
                            modName.append("${it.templateType} ")
                            modNames.append("${it.templateName}\$")
                        }
                    }
                }

                // Starts with the first template at position 0. The loop then moves to the last
                // template flagged is_default, so a later default overrides an earlier one: with
                // defaults at indexes 1 and 3, position ends at 3. A null or empty list leaves
                // selectedTemplate null and position 0.
                var selectedTemplate = templateData?.getOrNull(0)
                var position = 0
                templateData?.forEachIndexed { index, template ->
                    if (template.is_default == true) {
                        position = index
                        selectedTemplate = template
                    }
                }
                module.templateNames = modNames.removeSuffix("\$").toString()
                module.templateTypes = modName.removeSuffix(" ").toString()
                // The selected template fills both template slots of the state. is_custom counts
                // only when it is true, so a null value is treated as false.
                module.uiState.value = TemplateViewerState(data.templates ?: emptyList(), selectedTemplate,
                    selectedTemplate, position, module.getPreviewUrl(), selectedTemplate?.is_custom == true)
                return Unit
            }
            8 -> {
                p1 as String
                // Returns the first tax whose tax_id equals the argument. It gives null when
                // getTaxes returns null or when no id matches.
                return (target as CreateTransactionPresenter).getTaxes(p1)?.firstOrNull { it.tax_id == p1 }
            }
            9 -> {
                // The argument is cast, but the result is read from the state flow's current value
                // rather than from p1.
                p1 as StripeTapToPayUiState?
                return (target as MutableStateFlow<StripeTapToPayUiState>).value.transactionData
            }
            10 -> {
                val checked = p1 as Boolean
                (target as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.ContactsToggled(checked))
                return Unit
            }
            11 -> {
                val value = p1 as Float
                val action = target as Function0<Unit>
                // Float equality is exact here: 0.999f does nothing, and the action runs again on
                // every call that passes 1f.
                if (value == 1f) action()
                return Unit
            }
            12 -> {
                val fragment = target as RefundFragment
                p1 as OnBackPressedCallback
                // The back-press callback itself is not used. Each press asks the hosting activity
                // to show the exit confirmation dialog, with a listener bound to this fragment.
                fragment.mActivity.showExitConfirmationDialog(DialogClickListener(fragment, 4))
                return Unit
            }
            else -> {
                // Any kind not listed above reaches this branch. The statement is prepared and its
                // arguments are bound before stepping, and it is closed in finally even if a
                // column lookup or read throws.
                val query = target as RoomRawQuery
                val db = p1 as SQLiteConnection
                val _stmt = db.prepare(query.sql)
                query.getBindingFunction().invoke(_stmt)
                val _result = mutableListOf<CustomModuleRecord>()
                try {
                    // Every column index is resolved once before the loop. getColumnIndexOrThrow
                    // throws when a column is absent from the result, so the query must select
                    // every listed column.
                    val _columnIndexOfOrganizationId = getColumnIndexOrThrow(_stmt, "organizationId")
                    val _columnIndexOfModuleRecordId = getColumnIndexOrThrow(_stmt, "moduleRecordId")
                    val _columnIndexOfModuleApiName = getColumnIndexOrThrow(_stmt, "moduleApiName")
                    val _columnIndexOfRecordCreatedById = getColumnIndexOrThrow(_stmt, "recordCreatedById")
                    val _columnIndexOfRecordCreatedByFormatted =
                        getColumnIndexOrThrow(_stmt, "recordCreatedByFormatted")
                    val _columnIndexOfRecordName = getColumnIndexOrThrow(_stmt, "recordName")
                    val _columnIndexOfRecordNameFormatted = getColumnIndexOrThrow(_stmt, "recordNameFormatted")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfStatusFormatted = getColumnIndexOrThrow(_stmt, "statusFormatted")
                    val _columnIndexOfSortIndex = getColumnIndexOrThrow(_stmt, "sortIndex")
                    while (_stmt.step()) {
                        // organizationId, moduleRecordId and sortIndex are read without a null
                        // check; the other seven columns map SQL NULL to null.
                        val _tmpOrganizationId: String
                        _tmpOrganizationId = _stmt.getText(_columnIndexOfOrganizationId)
                        val _tmpModuleRecordId: String
                        _tmpModuleRecordId = _stmt.getText(_columnIndexOfModuleRecordId)
                        val _tmpModuleApiName: String?
                        if (_stmt.isNull(_columnIndexOfModuleApiName)) {
                            _tmpModuleApiName = null
                        } else {
                            _tmpModuleApiName = _stmt.getText(_columnIndexOfModuleApiName)
                        }
                        val _tmpRecordCreatedById: String?
                        if (_stmt.isNull(_columnIndexOfRecordCreatedById)) {
                            _tmpRecordCreatedById = null
                        } else {
                            _tmpRecordCreatedById = _stmt.getText(_columnIndexOfRecordCreatedById)
                        }
                        val _tmpRecordCreatedByFormatted: String?
                        if (_stmt.isNull(_columnIndexOfRecordCreatedByFormatted)) {
                            _tmpRecordCreatedByFormatted = null
                        } else {
                            _tmpRecordCreatedByFormatted = _stmt.getText(_columnIndexOfRecordCreatedByFormatted)
                        }
                        val _tmpRecordName: String?
                        if (_stmt.isNull(_columnIndexOfRecordName)) {
                            _tmpRecordName = null
                        } else {
                            _tmpRecordName = _stmt.getText(_columnIndexOfRecordName)
                        }
                        val _tmpRecordNameFormatted: String?
                        if (_stmt.isNull(_columnIndexOfRecordNameFormatted)) {
                            _tmpRecordNameFormatted = null
                        } else {
                            _tmpRecordNameFormatted = _stmt.getText(_columnIndexOfRecordNameFormatted)
                        }
                        val _tmpStatus: String?
                        if (_stmt.isNull(_columnIndexOfStatus)) {
                            _tmpStatus = null
                        } else {
                            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                        }
                        val _tmpStatusFormatted: String?
                        if (_stmt.isNull(_columnIndexOfStatusFormatted)) {
                            _tmpStatusFormatted = null
                        } else {
                            _tmpStatusFormatted = _stmt.getText(_columnIndexOfStatusFormatted)
                        }
                        val _tmpSortIndex: Int
                        // The column is read as a Long and narrowed with toInt, so values outside
                        // the Int range wrap around.
                        _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
                        _result.add(
                            CustomModuleRecord(
                                _tmpOrganizationId, _tmpModuleRecordId, _tmpModuleApiName, _tmpRecordCreatedById,
                                _tmpRecordCreatedByFormatted, _tmpRecordName, _tmpRecordNameFormatted, _tmpStatus,
                                _tmpStatusFormatted, _tmpSortIndex
                            )
                        )
                    }
                } finally {
                    _stmt.close()
                }
                // An empty result set returns an empty list.
                return _result
            }
        }
    }
}
