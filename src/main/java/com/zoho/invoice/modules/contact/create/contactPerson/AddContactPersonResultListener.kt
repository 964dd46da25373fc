/*
 * Routes a fragment result to one of two fragment types, chosen by the selector. With selector 0,
 * the bundle goes to both phone inputs of a ContactPersonFragment. Otherwise, the request key
 * decides how a chosen reporting tag option is read from the bundle. That option is then merged
 * into selectedTagsMap in the TelriFenFragment view model's uiState.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import kotlinx.coroutines.flow.update
import java.io.Serializable

/**
 * Selector 0 requires a ContactPersonFragment. Any other value casts to TelriFenFragment,
 * and a different fragment type throws ClassCastException.
 */
class AddContactPersonResultListener(
    val selector: Int,
    val fragment: Fragment,
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (selector) {
            0 -> {
                (fragment as ContactPersonFragment).binding?.mobileLayout?.handleResult(result)
                // The cast on the line above smart-casts fragment, so no second cast is needed
                // here. The mobile and phone layouts are both handed the same bundle.
                fragment.binding?.phoneLayout?.handleResult(result)
            }

            else -> {
                // A bare cast kept only for its smart cast: every later use of fragment in this
                // branch is typed as TelriFenFragment.
                fragment as TelriFenFragment
                when (requestKey) {
                    "auto_complete_spinner" -> {
                        val serializable: Serializable? =
                            if (Build.VERSION.SDK_INT >= 33) {
                                result.getSerializable("auto_complete_props", AutoCompleteProps::class.java)
                            } else {
                                result.getSerializable("auto_complete_props") as? AutoCompleteProps
                            }
                        // Cast again because the shared variable is typed Serializable?.
                        val autoCompleteProps = serializable as? AutoCompleteProps
                        // Returns when the props are missing or belong to another entity. After
                        // this check autoCompleteProps is known non-null.
                        if (autoCompleteProps?.entity !is AutoCompleteEntity.ReportingTagOption) return
                        val reportingTagId = (autoCompleteProps.entity as AutoCompleteEntity.ReportingTagOption).tagId
                        val viewModel = fragment.getViewModel()
                        val selectedResult = autoCompleteProps.selectedResult ?: return
                        val uiState = viewModel.uiState
                        // The tag must already be among the loaded reportingTags; otherwise the
                        // result is dropped.
                        val tagData = uiState.value.reportingTags.firstOrNull { it.tagId == reportingTagId } ?: return
                        val selectedTag = SelectedReportingTag(
                            tagData.tagId,
                            tagData.tagName,
                            selectedResult.id,
                            selectedResult.text
                        )
                        // The map is keyed by tag id, so picking again for the same tag replaces
                        // the earlier choice. The result is one option per tag.
                        uiState.update { state ->
                            state.copy(
                                selectedTagsMap = state.selectedTagsMap.toMutableMap().apply { put(reportingTagId, selectedTag) }
                            )
                        }
                    }

                    "common_spinner_bottomsheet" -> {
                        // This sheet sends the tag id under "entity" and the option's name under
                        // "value". The option id is then found by name, taking the first match.
                        val entityId = result.getString("entity") ?: return
                        val optionName = result.getString("value") ?: return
                        val uiState = fragment.getViewModel().uiState
                        val tagData = uiState.value.reportingTags.firstOrNull { it.tagId == entityId } ?: return
                        val tagOption = tagData.tagOptions.firstOrNull { it.tagOptionName == optionName } ?: return
                        val selectedTag = SelectedReportingTag(
                            entityId,
                            tagData.tagName,
                            tagOption.tagOptionId,
                            optionName
                        )
                        uiState.update { state ->
                            state.copy(
                                selectedTagsMap = state.selectedTagsMap.toMutableMap().apply { put(entityId, selectedTag) }
                            )
                        }
                    }
                }

            }
        }
    }
}
