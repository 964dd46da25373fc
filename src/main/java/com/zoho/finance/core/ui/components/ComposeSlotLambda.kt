package com.zoho.finance.core.ui.components

import android.content.Context
import android.util.TypedValue
import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.settings.subscription2.screens.ComparePlansView
import app.response.CustomFieldItem

/**
 * Composable slot content; [kind] selects which content is emitted for the [captured] value.
 */
class ComposeSlotLambda(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * captured must match kind: Context for 0, CustomFieldItem for 1, NavHostController for any
     * other value. p2 is the Composer and p3 the changed flags, so a mismatched type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val context = captured as Context
                val `$this$TextButton` = p1 as RowScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // The body is emitted only when the changed flags do not allow skipping. A skipped
                // call must still reach skipToGroupEnd so the composer stays aligned with its slot
                // table.
                if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // traceEventStart runs only while a trace is active, and traceEventEnd is
                        // guarded the same way, so the two calls always pair up.
                        ComposerKt.traceEventStart(1496283200, `$changed`, -1, "com.zoho.finance.core.ui.components.DatePickerModal.<anonymous>.<anonymous> (CustomDatePickerDialog.kt:197)")
                    }
                    val cancelText = StringResources_androidKt.stringResource(R.string.zf_core_cancel, `$composer`, 0)
                    // Resolve the theme's action button color attribute to its color resource
                    val typedValue = TypedValue()
                    // The theme must define actionButtonColor as a reference to a color resource.
                    // The result of resolveAttribute is not checked, and colorResource needs a
                    // nonzero resourceId.
                    context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
                    AppText(0, 0, 1014, ColorResources_androidKt.colorResource(typedValue.resourceId, `$composer`, 0), 0L, 0L, `$composer`, null, null, null, null, cancelText)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return Unit
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                    return Unit
                }
                return Unit
            }
            1 -> {
                val customFieldItem = captured as CustomFieldItem
                val `$this$LazyColumn` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1196102124, `$changed`, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:501)")
                    }
                    // Horizontal padding is 16dp and vertical padding is 8dp. The row fills the
                    // width so the label starts at the list's edge.
                    val modifier: Modifier = PaddingKt.padding(SizeKt.`fillMaxWidth$default`(Modifier, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_16dp, `$composer`, 0), PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_8dp, `$composer`, 0))
                    // This puts 3dp between the label and the required-field asterisk.
                    val horizontal = Arrangement.spacedBy(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_core_3dp, `$composer`, 0))
                    val vertical: Alignment.Vertical = Alignment.CenterVertically
                    val measurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(horizontal, vertical, `$composer`, 48)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(`$composer`, 0).hashCode()
                    val `localMap$iv`: CompositionLocalMap = `$composer`.currentCompositionLocalMap
                    val `modifier$iv`: Modifier = ComposedModifierKt.materializeModifier(`$composer`, modifier)
                    val companion = ComposeUiNode.Companion
                    val `factory$iv` = companion.constructor
                    if (`$composer`.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // An existing node is reused on recomposition and a node is created only while
                    // inserting. startReusableNode must be closed by endNode before returning.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(`factory$iv`)
                    } else {
                        `$composer`.useNode()
                    }
                    val `composer$iv` = Updater.`constructor-impl`(`$composer`)
                    f4_2.g(companion, `composer$iv`, measurePolicy, `composer$iv`, `localMap$iv`)
                    Updater.`set-impl`(`composer$iv`, `modifier$iv`, j_2.c(companion, `composer$iv`, hashCode, `composer$iv`))
                    LabelText(customFieldItem.label, null, null, 0L, null, null, 0L, 0L, null, null, 0, `$composer`, 0, 0, 2046)
                    // A null isMandatory counts as not mandatory. The two branches open replace
                    // groups with different keys so that toggling the flag swaps the asterisk in
                    // and out. The state of one branch is never reused for the other.
                    if (customFieldItem.isMandatory == true) {
                        `$composer`.startReplaceGroup(-2019165153)
                        AppText(0, 6, 1014, ColorResources_androidKt.colorResource(R.color.zf_core_negative_actions_red, `$composer`, 0), 0L, 0L, `$composer`, null, null, null, null, "*")
                    } else {
                        `$composer`.startReplaceGroup(-2041668270)
                    }
                    `$composer`.endReplaceGroup()
                    `$composer`.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return Unit
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                    return Unit
                }
                return Unit
            }
            else -> {
                val navController = captured as NavHostController
                val `$this$LazyColumn` = p1 as LazyItemScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute(`$changed` and 17 != 16, `$changed` and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(532817322, `$changed`, -1, "com.zoho.invoice.settings.subscription2.screens.PlanFeaturesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanFeaturesScreen.kt:121)")
                    }
                    // The content order is a 30dp gap, then a divider, then the comparison view.
                    VerticalSpacer.Spacer(R.dimen.dp_30, 0, `$composer`, 0)
                    HorizontalDivider(null, 0.0f, 0L, `$composer`, 0, 7)
                    ComparePlansView(navController, `$composer`, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return Unit
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                    return Unit
                }
                return Unit
            }
        }
    }
}
