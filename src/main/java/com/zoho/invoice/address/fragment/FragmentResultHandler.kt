/*
 * Routes fragment results to one of three screens chosen by kind, with fragment cast to the
 * matching type. For the address screen, it sends the picked state to the view model as a
 * SelectedState event. For the list screen, it looks up the picked option's label and applies it
 * as an extra filter. For revenue recognition, only results with the "common_spinner_bottomsheet"
 * request key are handled, and the "entity" value decides which presenter fields change. An entity
 * name not matched by any branch is ignored.
 */
package com.zoho.invoice.address.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.RevenueRecognitionUtil
import app.entity.mapping.EntityConfig
import events.ChangeEvents
import ui.progress.RevenueRecognitionFragment
import ui.progress.RevenueRecognitionPresenter

/**
 * Fragment result listener shared by several screens. [kind] tells which type [fragment] is:
 * 0 for [AddOrEditAddressFragment], 1 for [ListFragment], anything else for [RevenueRecognitionFragment].
 */
class FragmentResultHandler(
    val kind: Int,
    val fragment: Fragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val owner = fragment as AddOrEditAddressFragment
                // Missing keys become empty strings, so the event never carries null state values.
                val stateValue = result.getString("selected_state_value").orEmpty()
                val stateId = result.getString("selected_state_id").orEmpty()
                owner.viewModel.onEvent(
                    ChangeEvents.SelectedState().apply {
                        this.stateValue = stateValue
                        this.stateId = stateId
                    }
                )
            }
            1 -> {
                val owner = fragment as ListFragment
                // Both values can be null if the bundle lacks the key, and they are passed on to
                // applyMoreFilter as they are.
                val optionEntity = result.getString("entity")
                val optionId = result.getString("value")
                val listEntity = owner.mListPresenter.entity
                // Looks up the label for the picked option. If there are no spinner items or no id
                // matches, the filter is still applied, with an empty label.
                val selectedOption = EntityConfig
                    .getStatusSpinnerItems(owner.mActivity, listEntity, optionEntity)
                    ?.firstOrNull { it.id == optionId }
                owner.applyMoreFilter(optionEntity, optionId, selectedOption?.primaryText.orEmpty())
            }
            else -> {
                val owner = fragment as RevenueRecognitionFragment
                // Results under any other request key are ignored for this screen.
                if (requestKey == "common_spinner_bottomsheet") {
                    when (result.getString("entity")) {
                        "allocationMethod" -> {
                            val value = result.getString("value")
                            val allocationMethods = owner.resources.getStringArray(R.array.allocation_methods)
                            val allocationDisplayLabels = owner.resources.getStringArray(R.array.alloaction_methods_formatted)
                            // The picked label is mapped back to its key through the two parallel
                            // arrays. The shown text is then rebuilt from the presenter instead of
                            // echoing the raw label.
                            owner.mPresenter.allocationMethod = RevenueRecognitionPresenter.getAllocationMethodKey(
                                allocationMethods, allocationDisplayLabels, value
                            )
                            owner.binding?.allocationMethodText?.text =
                                owner.mPresenter.getAllocationMethodText(allocationMethods, allocationDisplayLabels)
                        }
                        "recognitionType" -> {
                            val value = result.getString("value")
                            owner.binding?.recognitionTypeText?.text = value
                            owner.mPresenter.recognitionType = RevenueRecognitionUtil.resolveRecognitionType(
                                owner.mActivity, value
                            )
                            // Any type other than "time" drops the selected rule. "exclude" also
                            // clears the allocation method and excluded values, so moving from
                            // time to exclude clears all five fields before the form refreshes.
                            if (owner.mPresenter.recognitionType != "time") {
                                val presenter = owner.mPresenter
                                presenter.recognitionRuleId = null
                                presenter.recognitionRuleName = null
                            }
                            if (owner.mPresenter.recognitionType == "exclude") {
                                val presenter = owner.mPresenter
                                presenter.allocationMethod = null
                                presenter.excludedValue = null
                                presenter.excludedItems = null
                            }
                            // The form is refreshed only after the presenter fields are set, so it
                            // shows the new type and the cleared values.
                            owner.refreshFormFields()
                        }
                        "revenue_recognition_rules" -> {
                            val value = result.getString("value")
                            owner.binding?.ruleNameText?.text = value
                            // The rule is matched by display name. If nothing matches, the name is
                            // still stored but the rule id becomes null.
                            val matched = owner.mPresenter.getRevenueRecognitionRules()
                                ?.firstOrNull { it.name == value }
                            val presenter = owner.mPresenter
                            presenter.recognitionRuleName = value
                            presenter.recognitionRuleId = matched?.rule_id
                            // The rule's allocation mode replaces the current method only when
                            // allocation is enabled and the mode is not blank. Otherwise the
                            // previous method is kept.
                            if (owner.mPresenter.isAllocationEnabled()) {
                                matched?.allocation_mode
                                    ?.takeIf { it.isNotBlank() }
                                    ?.let { owner.mPresenter.allocationMethod = it }
                            }
                            // Progress is shown before the summary refresh starts.
                            owner.showProgress(true)
                            owner.refreshSummary()
                        }
                    }
                }
            }
        }

    }
}
