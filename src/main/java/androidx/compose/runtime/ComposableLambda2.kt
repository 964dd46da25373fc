package androidx.compose.runtime

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.internal.config.b_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.CommonSpacer
import com.zoho.finance.core.ui.components.Dividers
import com.zoho.finance.core.ui.components.ResourceAccessorUtil
import com.zoho.invoice.model.settings.misc.GSTINDetails
import com.zoho.invoice.ui.DetailItem
import lambdas.ComposableArgsContent

/**
 * Composable body dispatched on kind. In the branches shown, p2 is the Composer and p3 the
 * changed-flags Int.
 */
class ComposableLambda2(
    val payload: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> return n(
                payload as ComposableArgsContent,
                p1 as Array<Any?>,
                p2 as Composer,
                p3 as Int?
            )
            1 -> {
                val content = payload as Function2<*, *, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when changed & 0x11 equals 16. For example,
                // changed = 0x10 gives 16, so with bit 0 clear the composer may skip this body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The key and label feed tracing only. Each start must be paired with
                        // traceEventEnd.
                        traceEventStart(
                            -758050533,
                            changed,
                            -1,
                            "com.zoho.invoice.compose.components.CustomDropDownMenu.<anonymous> (CustomDropDownMenu.kt:26)"
                        )
                    }
                    if (b_2.f(composer, 0, content)) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the previously emitted content, and the group must still be
                    // closed here.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val details = payload as GSTINDetails
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1492269981,
                            changed,
                            -1,
                            "com.zoho.invoice.ui.SummaryCard.<anonymous> (TaxPayerDetailsBottomSheet.kt:147)"
                        )
                    }
                    // Layout is an outer column holding a header row, a divider, and a padded
                    // column of detail rows.
                    val companion: Modifier.Companion = Modifier
                    val arrangement = Arrangement
                    val top = arrangement.Top
                    val companion1: Alignment.Companion = Alignment
                    // Outer column node
                    val policy: MeasurePolicy = columnMeasurePolicy(top, companion1.Start, composer, 0)
                    // The composite key hash ties the node to its position in the composition and
                    // is set on the node together with the modifier below.
                    val hashCode = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(companion)
                    val companion2 = ComposeUiNode.Companion
                    val constructor = companion2.Constructor
                    // Nodes cannot be emitted without an applier, so this fails early instead.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Each startReusableNode here needs a matching endNode. Three nodes are opened
                    // in this branch and all three are closed.
                    composer.startReusableNode()
                    // A new node is created only while inserting. On recomposition the existing
                    // node is reused, so children must be emitted in the same order every time.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    // The measure policy and composition locals are applied before the modifier.
                    f4_2.g(companion2, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater.set_impl_2(composer1, modifier, j_2.c(companion2, composer1, hashCode, composer1))
                    // Header row: label, spacer and the entered GSTIN
                    val modifier1 = companion.fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.zb_dimen_14dp, composer, 0))
                    val policy1: MeasurePolicy = rowMeasurePolicy(
                        arrangement.Center,
                        companion1.CenterVertically,
                        composer,
                        54
                    )
                    val hashCode1 = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap1 = composer.currentCompositionLocalMap
                    val modifier2 = composer.materializeModifier(modifier1)
                    val constructor1 = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    f4_2.g(companion2, composer2, policy1, composer2, currentCompositionLocalMap1)
                    Updater.set_impl_2(composer2, modifier2, j_2.c(companion2, composer2, hashCode1, composer2))
                    val enteredGstinUin = stringResource(R.string.zb_entered_gstin_uin, composer, 0)
                    AppText.labelText(
                        0, 0, 1006, 0L, 0L, 0L, composer, null, null, null,
                        ResourceAccessorUtil.fontDimensionResource(composer, R.dimen.text_size_medium),
                        enteredGstinUin
                    )
                    CommonSpacer.CommonWidthSpacer(R.dimen.zf_core_8dp, composer, 0)
                    val gstin = details.gstin
                    AppText.valueText(
                        gstin ?: "", null, null, 0L, null, null, 0L, 0L, null, null, 0, composer,
                        0, 0, 2046
                    )
                    // Closes the header row, so the divider that follows becomes a child of the
                    // outer column.
                    composer.endNode()
                    Dividers.CommonDivider(
                        null,
                        0.0f,
                        colorResource(R.color.zb_card_border_color, composer, 0),
                        composer,
                        0,
                        3
                    )
                    // Company, registration date and status rows
                    val modifier3 = companion.padding(
                        horizontal = dimensionResource(R.dimen.zb_dimen_20dp, composer, 0),
                        vertical = dimensionResource(R.dimen.zb_dimen_16dp, composer, 0)
                    )
                    val policy2: MeasurePolicy = columnMeasurePolicy(arrangement.Top, companion1.Start, composer, 0)
                    val hashCode2 = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val modifier4 = composer.materializeModifier(modifier3)
                    val constructor2 = companion2.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    f4_2.g(companion2, composer3, policy2, composer3, currentCompositionLocalMap2)
                    Updater.set_impl_2(composer3, modifier4, j_2.c(companion2, composer3, hashCode2, composer3))
                    val businessName = details.businessName
                    // Null fields render as empty values, and each row is separated by a 24dp
                    // spacer.
                    DetailItem.IconRow(
                        R.string.company_name,
                        businessName ?: "",
                        R.drawable.zb_gstin_company,
                        composer,
                        0
                    )
                    CommonSpacer.CommonHeightSpacer(R.dimen.zb_dimen_24dp, composer, 0)
                    val registeredDate = details.registeredDate
                    DetailItem.IconRow(
                        R.string.zb_date_of_registration,
                        registeredDate ?: "",
                        R.drawable.zb_gstin_calendar,
                        composer,
                        0
                    )
                    CommonSpacer.CommonHeightSpacer(R.dimen.zb_dimen_24dp, composer, 0)
                    val status = details.status
                    DetailItem.IconRow(
                        R.string.zb_gstin_uin_status,
                        status ?: "",
                        R.drawable.zb_gstin_status,
                        composer,
                        0
                    )
                    // The first endNode closes the detail column and the second closes the outer
                    // column. Dropping either leaves the node groups unbalanced.
                    composer.endNode()
                    composer.endNode()
                    // Pairs with the traceEventStart at the top of this branch.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
