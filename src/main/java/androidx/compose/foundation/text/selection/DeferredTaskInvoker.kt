/*
 * Runs one of two deferred UI actions picked by caseIndex. Case 2 reports the
 * over_dimensional_cargo vehicle type to a callback and then to an EWayBillViewModel as a
 * TransporterEvent.VehicleType event. Every other case opens a picker for one reporting tag on
 * behalf of a TelriFenFragment. The second constructor fixes caseIndex at 2, with the view model
 * as target and the callback as argument. The first constructor leaves it to the caller to match
 * target and argument to the case, and invoke casts them to whatever its branch expects. The
 * picker path reads the fragment view model's uiState and uses a feature flag to choose between an
 * AutoCompleteFragment and a CommonSpinnerBottomSheet.
 */
package androidx.compose.foundation.text.selection

import androidx.core.os.bundleOf
import com.google.gson.GsonBuilder
import com.zoho.erp.retail.R
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel
import com.zoho.invoice.modules.telriFen.kotlin.data.network.model.ReportingTagData
import com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenFragment
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import transaction.event.TransporterEvent
import util.InvoiceFeatureAccess

// Function0 whose action is chosen by caseIndex; target and argument hold the captured values.
// Cases 0, 1 and the former last case were lambdas of the libraries themselves (Compose tooltip and
// selection, Stripe's client module) merged into this class; nothing in the app builds them.
public class DeferredTaskInvoker : () -> Any? {
    /**
     * Typed only by caseIndex: case 2 needs an EWayBillViewModel here, and any other case needs a
     * TelriFenFragment; a mismatch throws ClassCastException inside invoke.
     */
    private val target: Any?
    private val argument: Any?
    private val caseIndex: Int

    /**
     * Nothing checks caseIndex against the runtime types of target and argument, so for any index
     * but 2 the caller must pass a TelriFenFragment and a ReportingTagData.
     */
    public constructor(caseIndex: Int, target: Any?, argument: Any?) {
        this.target = target
        this.argument = argument
        this.caseIndex = caseIndex
    }

    public constructor(callback: (String) -> Unit, model: EWayBillViewModel) {
        this.target = model
        this.argument = callback
        this.caseIndex = 2
    }

    /**
     * Any caseIndex other than 2 goes to the reporting-tag branch.
     */
    public override fun invoke(): Any? = when (caseIndex) {
        2 -> {
            val callback = argument as (String) -> Unit
            val model = target as EWayBillViewModel
            // The callback is told first and the view model second, and both receive the same key.
            callback("over_dimensional_cargo")
            // The event is built with an empty type that is overwritten on the next line, so the
            // view model only ever sees over_dimensional_cargo.
            val updateValue = TransporterEvent.VehicleType("")
            updateValue.vehicleType = "over_dimensional_cargo"
            model.onEvent(updateValue)
            Unit
        }
        else -> {
            val fragment = target as TelriFenFragment
            val reportingTagData = argument as ReportingTagData
            if (InvoiceFeatureAccess.isFeatureEnabled("advanced_reporting_tag")) {
                // The state is read once here, so later state changes do not reach the props built
                // below.
                val viewState = fragment.getViewModel().uiState.value
                // Null when this tag has no selected option yet, and then the picker opens with
                // nothing preselected.
                var selectedTagOption = viewState.selectedTagsMap[reportingTagData.tagId]?.run { AutoCompleteResult(tagOptionId, tagOptionName) }
                // Each dependent tag takes over the option id already chosen for it, except
                // location tags and tags with no selection; the entries of dependentTags are
                // changed in place.
                for (dependentTags in reportingTagData.dependentTags) {
                    val responseModel = viewState.selectedTagsMap[dependentTags.tagID]
                    if (dependentTags.entityType != "location" && responseModel != null) {
                        dependentTags.optionID = responseModel.tagOptionId
                    }
                }
                // dependent_options is added only when the dependent list has items, and it holds
                // JSON of just the fields marked with @Expose; otherwise requestParams stays
                // empty. The toolbar colour falls back to zb_filter_header_bg when telriFenProps
                // is null.
                val autoCompleteProps = AutoCompleteProps(entity = AutoCompleteEntity.ReportingTagOption(reportingTagData.tagId), selectedResult = selectedTagOption, requestParams = buildMap {
                    val list = reportingTagData.dependentTags
                    if (StringUtils.hasItems(list)) {
                        put("dependent_options", GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(list))
                    }
                }, title = fragment.getString(R.string.zb_search_hint), toolBarBgRes = viewState.telriFenProps?.toolBarBgRes ?: R.color.zb_filter_header_bg)
                val autoCompleteFragment = AutoCompleteFragment()
                // The picker reads its props from the arguments bundle under the key
                // auto_complete_props.
                autoCompleteFragment.setArguments(bundleOf(Pair("auto_complete_props", autoCompleteProps)))
                autoCompleteFragment.show(fragment.getParentFragmentManager(), "auto_complete_spinner")
            } else {
                val viewState2 = fragment.getViewModel().uiState.value
                val dataList = ArrayList<String?>()
                for (it in reportingTagData.tagOptions) {
                    dataList.add(it.tagOptionName)
                }
                // When the tag has no options, no sheet is shown and invoke still returns Unit.
                if (!dataList.isEmpty()) {
                    // selectedFilter is the empty string when this tag has no current selection.
                    val tempBundle = bundleOf(Pair("toolbar_color_res", fragment.getViewModel().getToolbarColorRes()), Pair("title", reportingTagData.tagName), Pair("entity", reportingTagData.tagId), Pair(AppConstants.dataKey, dataList), Pair("selectedFilter", viewState2.selectedTagsMap[reportingTagData.tagId]?.tagOptionName ?: ""))
                    val commonSpinnerBottomSheet = CommonSpinnerBottomSheet(null)
                    commonSpinnerBottomSheet.setArguments(tempBundle)
                    commonSpinnerBottomSheet.show(fragment.getParentFragmentManager(), "common_spinner_bottomsheet")
                }
            }
            Unit
        }
    }
}
