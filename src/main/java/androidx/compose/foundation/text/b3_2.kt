/*
 * Provides a one-argument function whose kind selects a task: building a custom fields view for a
 * customer sheet, forwarding form input as actions or view model updates, filling a sorted
 * employee list, picking a template by position, or placing a layout child. Each branch returns
 * either a built view or Unit.
 */
package androidx.compose.foundation.text

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.compose.ui.layout.Placeable
import androidx.core.content.ContextCompat

import accounts.form.AccountFormAction

import cart.customer.ui.CustomerCreationBS

import com.zoho.erp.retail.R
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayListFragment
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateNames
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo

import app.sort.EmployeeNameComparator


import transaction.event.EditAction

/**
 * kind chooses the operation. Target and value are cast per branch, so a wrong type throws
 * ClassCastException. Kinds 6 and 10-15 are the app's own; any other kind runs the placement
 * branch.
 */
class b3_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            6 -> {
                val fragment = target as CustomerCreationBS
                // Null entries are dropped and the rest are copied into a new ArrayList, so the
                // renderer gets its own list; a missing field list yields an empty one.
                val fields = ArrayList(fragment.viewModel.uiState.value.customerObj.customFields.orEmpty().filterNotNull())
                val context = fragment.requireContext()
                // This vertical container, full width and wrapping its height, receives the
                // rendered fields and is returned as the branch's result.
                val container = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                }
                val activity = fragment.mActivity
                val fragmentManager = fragment.getParentFragmentManager()
                val colorContext = fragment.requireContext()
                val typedValue = TypedValue()
                // The theme attribute is resolved with references followed, and its resource id is
                // then turned into the accent color passed to the renderer.
                fragment.requireContext().theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                val accentColor = ContextCompat.getColor(colorContext, typedValue.resourceId)
                val renderer = CustomFieldHelper(fields, activity, fragmentManager, accentColor)
                // The sheet is a CustomFieldsListener: its attachment taps, typeface and locale
                // serve the renderer as the coupler's.
                renderer.fieldCoupler = object : CustomFieldHelper.CustomFieldCoupler {
                    override fun onSelectionChanged(position: Int, selectedValue: String) =
                        fragment.onAttachmentFieldClicked(position, selectedValue)

                    override fun getTypeface() = fragment.typeface

                    override fun getLocale() = fragment.locale
                }
                // Root view and styling are all assigned before renderFields runs, and the
                // renderer is then kept on the fragment as customFieldsManager.
                renderer.rootView = container
                renderer.mandatoryStyle = "mandatory_symbol_after_label"
                renderer.autocompleteTextColorRes = R.color.zb_primary_text
                renderer.valueStyle = "value_box_type"
                renderer.chipLayoutRes = R.layout.retail_custom_field_chip
                renderer.isEditable = false
                // Paddings are float values, 14 vertical and 12 horizontal, while the stroke and
                // focus colors are passed as color resource ids rather than resolved colors.
                renderer.paddingVertical = 14.0f
                renderer.paddingHorizontal = 12.0f
                renderer.strokeColor = R.color.zr_value_border_color
                renderer.focusColor = R.color.zb_link_blue
                renderer.renderFields()
                fragment.customFieldsManager = renderer
                container
            }
            10 -> {
                val action = target as Function1<Any?, Unit>
                val isSubAccount = value as Boolean
                // The action object carries no flag, so the same SubAccountCheckedChanged is sent
                // for both true and false.
                action.invoke(AccountFormAction.SubAccountCheckedChanged)
                Unit
            }
            11 -> {
                val fragment = target as AddOrEditTransporterFragment
                val name = value as String
                fragment.getViewModel().dispatch(EditAction.NameChanged(name))
                Unit
            }
            12 -> {
                val viewModel = target as ExpenseSpinnerViewModel
                val rawEmployees = value as List<EmployeeData>
                // Employees are ordered by EmployeeNameComparator before mapping, so the entries
                // keep that order.
                val employees = rawEmployees.sortedWith(EmployeeNameComparator<EmployeeData>())
                // Each entry pairs the employee id with the formatted name, using an empty string
                // when the name is null.
                val entries = employees.map { employee ->
                    SpinnerListItem.Entry(
                        employee.getEmployeeId(),
                        employee.getNameFormatted().orEmpty(),
                    )
                }
                viewModel.updateItems(entries)
                Unit
            }
            13 -> {
                val fragment = target as PaymentGatewayListFragment
                val payerName = value as String
                // The allowed names come from the "list" string array in the fragment's arguments;
                // with no arguments or no such list, nothing is selected.
                val paymentTypes = fragment.arguments?.getStringArrayList("list")
                // Example: with list [A, B], value B calls onListedItemSelected and value C does
                // nothing.
                if (paymentTypes?.contains(payerName) == true) {
                    fragment.onListedItemSelected()
                }
                Unit
            }
            14 -> {
                val templateNames = target as TemplateNames
                val templatePosition = value as Int
                // The same position indexes both lists; when a list is null that field becomes
                // null, and a position past the end of a non-null list throws.
                val selectedType = templateNames.types?.get(templatePosition)
                val selectedName = templateNames.names?.get(templatePosition)
                // Example: names [X, Y] and position 1 set selectedName to Y; the rest of the
                // state is copied unchanged.
                templateNames.state.value = templateNames.state.value.copy(
                    selectedName = selectedName,
                    selectedType = selectedType,
                )
                Unit
            }
            15 -> {
                val viewModel = target as ContactsPreferenceViewModel
                val customFieldId = value as String
                viewModel.updateCustomFieldStatus(
                    customFieldId,
                    PreferenceRepo.CustomFieldStatusChange.MARK_AS_MANDATORY,
                )
                Unit
            }
            else -> {
                val placeable = target as Placeable
                with(value as Placeable.PlacementScope) {
                    // placeRelative at 0, 0 puts the child at the start corner, which is the right
                    // edge in a right-to-left layout.
                    placeable.placeRelative(0, 0)
                }
                Unit
            }
        }
    }
}
