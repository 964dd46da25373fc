/*
 * Runs one of two callback bodies picked by caseIndex. Index 6 opens a dropdown editor for a
 * clicked custom field and preselects the value already stored for that field. Any other index
 * expands a line item's mapped_items on a ChildItemScope. For each child it registers a new
 * instance with index 7, which again takes the expanding branch, so nesting of any depth is
 * handled whenever the scope invokes those lambdas.
 */
package androidx.compose.animation.core

import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.StringUtils
import customfields.CustomFieldInteraction
import customtable.model.FieldClickParams
import customfields.FieldEditorParams
import customtable.model.FieldOptionMapper
import itemtree.ChildItemScope
import app.lineitem.LineItemAdapter

/** Single-argument lambda whose body is selected by [caseIndex]. */
class i0_2(val caseIndex: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            6 -> {
                val state = first as kotlin.jvm.functions.Function0<CustomFieldValuesState>
                val fieldInteractionHandler = second as kotlin.jvm.functions.Function1<CustomFieldInteraction, Unit>
                val params = p1 as FieldClickParams
                // The value provider is called once per click, so the preselection comes from the
                // state at the time of the click.
                val fieldValueStore = state.invoke()
                val fieldValuesMap = fieldValueStore.fieldValues
                val fieldApiName = params.fieldApiName
                // The safe cast gives null when the field has no stored value or holds another
                // kind, and the dropdown then opens with nothing selected.
                val selectedValue = fieldValuesMap[fieldApiName] as? FieldValue.DropdownValue
                val hiddenVal = selectedValue?.selectedValue
                // The lookup above uses the nullable name, but the editor parameters get an empty
                // string when the name is null.
                val safeFieldName = fieldApiName ?: ""
                // A missing id or label also becomes an empty string, while the placeholder is
                // passed through unchanged.
                val params1 = FieldEditorParams(fieldId = params.fieldId ?: "", fieldApiName = safeFieldName, fieldLabel = params.fieldLabel ?: "", placeholder = params.placeholder)
                val options = params.options
                // The raw options from the click are turned into editor options before the
                // ShowDropdown event is built.
                val optionMapper = FieldOptionMapper.toFieldOptions(options)
                val style = params.optionStyle
                val colorCodeSupported = params.isColorCodeSupported
                fieldInteractionHandler.invoke(CustomFieldInteraction.ShowDropdown(params1, optionMapper, hiddenVal, style, colorCodeSupported))
                Unit
            }

            else -> {
                val childItem = first as LineItem
                val adapter = second as LineItemAdapter
                val scope = p1 as ChildItemScope
                val decimalFormat = StringUtils.decimalFormat
                // Children are visited only when hasItems accepts the list, and the null check
                // below guards the iteration itself.
                if (StringUtils.hasItems(childItem.mapped_items)) {
                    val childList = childItem.mapped_items
                    if (childList != null) {
                        for (nesteditem in childList) {
                            // Index 7 has no branch of its own and falls through to this one, so
                            // each child is expanded the same way, with the same adapter.
                            scope.child(nesteditem, i0_2(7, nesteditem, adapter))
                        }
                    }
                }
                Unit
            }
        }
    }

}
