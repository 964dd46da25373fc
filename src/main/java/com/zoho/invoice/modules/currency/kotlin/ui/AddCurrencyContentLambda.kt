package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.h1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

// Close button followed by a divider, shown only when the icon is not hidden and a currency code is set.
class AddCurrencyContentLambda(
    val hideIcon: Boolean,
    val addEditCurrency: AddEditCurrency,
    val viewModel: CurrencyCreationViewModel
) : (Composer, Int) -> Unit {
    /**
     * Skip rendering when nothing changed and the composer allows skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                334437397,
                changed,
                -1,
                "com.zoho.invoice.modules.currency.kotlin.ui.ShowAddCurrencyContent.<anonymous>.<anonymous>.<anonymous> (AddCurrencyScreen.kt:364)"
            )
        }
        // The close button is shown only when hideIcon is false and currencyCode is neither null
        // nor empty. For example, a null currencyData or a code of "" hides it.
        val isCancelIconVisible: Boolean = !hideIcon && !(addEditCurrency.currencyData?.currencyCode.isNullOrEmpty())
        // Each branch opens its own replace group with a distinct key, and the shared
        // endReplaceGroup below closes it.
        if (isCancelIconVisible) {
            composer.startReplaceGroup(-1099486123)
            val verticalAlignment = Alignment.CenterVertically
            val modifier = Modifier
            val horizontalArrangement = Arrangement.Start
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 48)
            val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(modifier)
            val rowFactory = ComposeUiNode.Constructor
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowUpdater = Updater<ComposeUiNode>(composer)
            f4_2.g(ComposeUiNode.Companion, composer, rowPolicy, composer, localMap)
            rowUpdater.set(rowModifier, j_2.c(ComposeUiNode.Companion, composer, currentCompositeKeyHash, composer))

            // Draws the close icon at 80% of its normal size.
            val close_icon_scale_factor = 0.8f
            val modifier_iconButton = Modifier.scale(close_icon_scale_factor)
            val red_close_icon = R.drawable.ic_zb_red_close_icon
            // The cancel callback is remembered and rebuilt only when the viewModel instance
            // changes.
            val shouldUpdate = composer.changedInstance(viewModel)
            var onCancel = composer.rememberedValue()
            // Composer.Empty means no callback has been stored yet, which is the case on first
            // composition.
            if (shouldUpdate || onCancel === Composer.Empty) {
                onCancel = h1_2(viewModel, 8)
                composer.updateRememberedValue(onCancel)
            }
            IconComponents.CloseIconButton(
                modifier_iconButton,
                null,
                red_close_icon,
                null,
                null,
                null,
                onCancel as () -> Unit,
                composer,
                6,
                58
            )

            VerticalSpacer.Spacer(0, 0, composer, 1)

            // A thin vertical divider sized and coloured from resources, placed between two
            // spacers.
            val dividerModifier = Modifier
                .size(dimensionResource(R.dimen.dp1, composer, 0), dimensionResource(R.dimen.dimen_20dp, composer, 0))
                .background(colorResource(R.color.zb_edit_text_box_color, composer, 0))
            Box(dividerModifier, composer, 0)

            VerticalSpacer.Spacer(0, 0, composer, 1)
            // Closes the row node before the replace group ends. Leaving this out would unbalance
            // the node structure.
            composer.endNode()
        } else {
            composer.startReplaceGroup(-1111965235)
        }
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
