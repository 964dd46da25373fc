/*
 * Dispatches a one-argument call by caseIndex. Index 8 turns a list of locations into spinner
 * entries on an expense spinner view model. Index 9 forwards an edited address-format value to a
 * general-preference view model. Any other index wraps the argument in an option-selection event
 * and passes it to target, which must then be a one-argument function. Each branch casts target
 * and p1 to the types it expects, so a mismatched pair throws ClassCastException, and every branch
 * returns Unit.
 */
package androidx.compose.foundation.text.input.internal

import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import customtable.model.FieldSelectionEvent
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Single-argument callback that runs one of several lambda bodies, chosen by [caseIndex], against [target].
 */
public class v1_2(
    public val target: Any,
    public val caseIndex: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Any?): Any? = when(caseIndex) {
        // Works in two passes: the first drops locations whose id is null, blank or excluded, and
        // the second maps the survivors to entries; for example, ids "a", " ", null and "b" with
        // "b" excluded yield one entry, for "a".
        8 -> {
            var target: ExpenseSpinnerViewModel = target as ExpenseSpinnerViewModel
            var p1: List<LocationDetails> = p1 as List<LocationDetails>
            var rawFiltered: ArrayList<LocationDetails> = ArrayList<LocationDetails>()
            for (li in p1) {
                var locationId: String? = li.location_id
                if (!(locationId == null || locationId.isBlank() == true)) {
                    // The excluded set is read from the current UI state for each location; if the
                    // spinner props or the set are null, nothing is excluded.
                    var excludedIds: Set<String>? = target.uiState.value.spinnerProps?.excludedIds
                    var effectiveExcluded: Set<String> = if (excludedIds == null) emptySet<String>() else excludedIds
                    if (!effectiveExcluded.contains(li.location_id)) {
                        rawFiltered.add(li)
                    }
                }
            }
            // Capacity equals the filtered count because each surviving location yields exactly
            // one entry.
            var items_: ArrayList<SpinnerListItem> = ArrayList<SpinnerListItem>(rawFiltered.size)
            for (li in rawFiltered) {
                var idValue: String? = li.location_id
                if (idValue == null) {
                    idValue = ""
                }
                // A missing name becomes an empty label instead of dropping the entry.
                var labelValue: String? = li.location_name
                if (labelValue == null) {
                    labelValue = ""
                }
                items_.add(SpinnerListItem.Entry(idValue, labelValue))
            }
            // The whole new list is handed over in one call, not item by item.
            target.updateItems(items_)
            Unit
        }
        9 -> {
            var it: GeneralPreferenceViewHandler = target as GeneralPreferenceViewHandler
            var tfv: TextFieldValue = p1 as TextFieldValue
            // The event carries both the plain text and the whole value, which also holds
            // selection and composition.
            it.mViewModel.onEvent(GeneralPreferenceEvent.OrganizationAddressFormatChanged(tfv.text, tfv))
            Unit
        }
        else -> {
            (target as Function1<Any?, Any?>).invoke(FieldSelectionEvent.OnOptionSelected(p1 as FieldOption))
            Unit
        }
    }
}
