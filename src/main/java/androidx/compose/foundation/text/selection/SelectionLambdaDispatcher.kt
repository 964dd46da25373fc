/*
 * Puts several two-argument callbacks in one class, choosing the behavior from kind and two
 * operands captured at construction. Kind 1 is a value-change handler that merges a formula
 * field's value into the custom field view model's grid rows. Any other kind draws a dropdown
 * option row and expects a Composer and changed flags as its two arguments.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.background
import androidx.compose.foundation.text.m2_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.DropdownOption
import kotlinx.coroutines.flow.update

class SelectionLambdaDispatcher(
    private val kind: Int,
    private val operand1: Any?,
    private val operand2: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 was Compose's own SelectionContainer lambda under a minified name; nothing in the
        // app builds it, so it is dropped.
        1 -> {
            val viewModel = operand1 as CustomFieldCreationViewModel
            val currentFieldId = operand2 as String
            val formulaFieldApiName = p1 as String
            val fieldValue = p2 as FieldValue

            // update runs the lambda again if the stored map changed in the meantime, so the
            // lambda must have no side effects. Example: rows {"f1" to [{a=1}]}, p1 "b" and p2 v
            // give {"f1" to [{a=1, b=v}]}.
            viewModel.gridRows.update { map ->
                val updatedTabs = map[currentFieldId]?.toMutableList() ?: mutableListOf()
                // A missing or empty list is stored back as an empty list. Because only index 0 is
                // written, and only when the list is not empty, no index error can occur.
                if (updatedTabs.isNotEmpty()) {
                    updatedTabs[0] = updatedTabs[0] + (formulaFieldApiName to fieldValue)
                }
                // Adding the pair replaces any list already stored under this field id and leaves
                // the other ids unchanged.
                map + (currentFieldId to updatedTabs)
            }
            Unit
        }

        else -> {
            // The color and the option come from the constructor, while p1 and p2 carry only the
            // Composer and the changed flags.
            val backgroundColor = operand1 as Color
            val item = operand2 as DropdownOption
            // The dropdown row; the composer and changed flags passed in run it.
            val body: @Composable () -> Unit = {
                val modifier = m2_2.c(R.dimen.zf_core_8dp, currentComposer, 0, Modifier)
                    .background(backgroundColor)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_8dp),
                        vertical = dimensionResource(R.dimen.zf_core_6dp),
                    )
                Box(modifier, contentAlignment = Alignment.TopStart) {
                    // An option with a null name is drawn as empty text instead of failing.
                    val text = item.name ?: ""
                    // The text is drawn in white on the captured background, inside 8dp horizontal
                    // and 6dp vertical padding.
                    AppText(text, color = colorResource(R.color.zf_core_white))
                }
            }
            (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            // The composable body runs directly with the caller's composer, and the dispatcher
            // itself returns Unit.
            Unit
        }
    }
}
