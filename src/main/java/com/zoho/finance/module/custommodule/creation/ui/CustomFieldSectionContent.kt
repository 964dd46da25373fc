package com.zoho.finance.module.custommodule.creation.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.util.CustomFieldDataType
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import customfields.CustomFieldFormState

/**
 * Extracted from: CustomModuleCreationScreen()
 *
 * Composable lambda for custom field section content.
 */
class CustomFieldSectionContent(val isCompact: Boolean, val addBottomPadding: Boolean, val formState: CustomFieldFormState, val viewModel: CustomFieldCreationViewModel, val dataType: CustomFieldDataType, val options: List<Any?>?) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body runs only when an input changed or recomposition is forced. Otherwise
        // skipToGroupEnd keeps the content from the previous composition.
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            if (isTraceInProgress()) { traceEventStart(-180415018, changed, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:541)") }
            val modifier = Modifier.fillMaxWidth()
            val startPadding = dimensionResource(R.dimen.zf_core_16dp, composer, 0)
            val endPadding = dimensionResource(R.dimen.zf_core_16dp, composer, 0)
            // The top padding and its replace group key depend on the compact layout
            val groupKey: Int
            val topPaddingRes: Int
            if (isCompact) {
                groupKey = -1580121380
                topPaddingRes = R.dimen.zf_core_8dp
            } else {
                groupKey = -1580119971
                topPaddingRes = R.dimen.zf_core_20dp
            }
            // Compact rows take the zf_core_8dp top padding and regular rows zf_core_20dp. Each
            // branch reads its resource under its own group key.
            val topPadding = Dp(j_2.a(composer, groupKey, topPaddingRes, composer, 0))
            val bottomPadding = if (addBottomPadding) {
                Dp(j_2.a(composer, -1580115811, R.dimen.zf_core_16dp, composer, 0))
            } else {
                // With no bottom padding, an empty group is still opened and closed. Both branches
                // then leave a group at this position, so the slot layout matches across
                // recompositions.
                composer.startReplaceGroup(-1580114344)
                composer.endReplaceGroup()
                0.dp
            }
            // Start and end always use zf_core_16dp. Bottom is zf_core_16dp or 0dp, depending on
            // addBottomPadding.
            val paddedModifier = modifier.padding(startPadding, topPadding, endPadding, bottomPadding)
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(paddedModifier)
            val constructor = ComposeUiNode.Constructor
            // A layout node can only be emitted with an applier present; invalidApplier throws
            // otherwise.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the column node, and later recompositions reuse it.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            f4_2.g(ComposeUiNode, composer, measurePolicy, composer, localMap)
            Updater<ComposeUiNode>(composer).set(materializedModifier, j_2.c(ComposeUiNode, composer, compositeKeyHash, composer) as ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit)
            // Everything emitted between startReusableNode and endNode becomes a child of this
            // column.
            CustomFieldAttachmentImageSection(formState, viewModel, dataType, options, composer, 0)
            composer.endNode()
            if (isTraceInProgress()) { traceEventEnd() }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
