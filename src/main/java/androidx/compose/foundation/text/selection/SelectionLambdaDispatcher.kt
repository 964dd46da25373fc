package androidx.compose.foundation.text.selection

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.camera.camera2.internal.f4_2
import androidx.compose.animation.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.text.m2_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customtable.model.DropdownOption
import kotlinx.coroutines.flow.update

/**
 * Two-argument lambda whose behaviour is chosen by kind. operand1 and operand2 are captured
 * values. Each branch casts them, and p1 and p2, to the types that branch expects, so a kind
 * paired with the wrong operands throws ClassCastException.
 */
class SelectionLambdaDispatcher(
    private val kind: Int,
    private val operand1: Any?,
    private val operand2: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val content = operand1 as Function2<Composer, Int, Unit>
            // p2 is the Compose changed-flags int that goes along with the composer.
            SelectionContainerKt.g(content, operand2 as SelectionManager, p1 as Composer, p2 as Int)
        }

        1 -> {
            val viewModel = operand1 as CustomFieldCreationViewModel
            val currentFieldId = operand2 as String
            val formulaFieldApiName = p1 as String
            val fieldValue = p2 as FieldValue

            // update may run this block more than once if the flow changes at the same time, so
            // the block only builds new values and mutates nothing shared.
            viewModel.fieldValuesFlow.update { map ->
                val updatedTabs = map[currentFieldId]?.toMutableList() ?: mutableListOf()
                // Only the first tab gets the formula value. With no tabs, the id is still stored,
                // mapped to an empty list.
                if (updatedTabs.isNotEmpty()) {
                    updatedTabs[0] = updatedTabs[0] + (formulaFieldApiName to fieldValue)
                }
                // Map plus a pair returns a new map that replaces any entry for currentFieldId, so
                // the flow sees a value different from the old one.
                map + (currentFieldId to updatedTabs)
            }
            Unit
        }

        else -> {
            val backgroundColor = operand1 as Color
            val item = operand2 as DropdownOption
            val composer = p1 as Composer
            val changed = p2 as Int
            // (changed and 3) == 2 means no argument changed, so the body may be skipped if the
            // composer allows it.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1541833201,
                        changed,
                        -1,
                        "com.zoho.finance.core.custommodules.customfields.CustomFieldDropDown.<anonymous> (CustomFieldDropDown.kt:70)",
                    )
                }
                val modifier = PaddingKt.padding_VpY3zN4(
                    BackgroundKt.`background_bw27NRU$default`(
                        m2_2.c(R.dimen.zf_core_8dp, composer, 0, Modifier.Companion_2),
                        backgroundColor.unbox_impl(),
                        null,
                        2,
                        null,
                    ),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_8dp, composer, 0),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_6dp, composer, 0),
                )
                val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.topStart, false)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeCompanion = ComposeUiNode.Companion_2
                val nodeFactory = nodeCompanion.constructor
                // Emitting a node needs the expected applier; invalidApplier throws otherwise.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                // startReusableNode and endNode must stay paired; leaving between them would
                // unbalance the composition groups.
                composer.startReusableNode()
                // A node is created only on first insertion; recomposition reuses the existing
                // node.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val nodeComposer = Updater.constructor_impl(composer)
                // The measure policy and composition locals are set before the modifier is
                // applied.
                f4_2.g(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap)
                Updater.set_impl_2(
                    nodeComposer,
                    materializedModifier,
                    b_2.b(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer),
                )
                // A null name renders as empty text instead of "null".
                val text = item.name ?: ""
                AppText.render(
                    0,
                    0,
                    1014,
                    ColorResources_androidKt.colorResource(R.color.zf_core_white, composer, 0),
                    0L,
                    0L,
                    composer,
                    null,
                    null,
                    null,
                    null,
                    text,
                )
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the output of the previous composition for this group.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
