package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

import callbacks.CallbackInvoker
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarKt
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.FullscreenToolbarNavigation
import dimens.DimenResources
import links.LinkTextKt

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Composable content: kind 0 draws the tax registration list toolbar,
 * any other kind draws the action row of the single button dialog.
 */
class TaxRegistrationListContent2(
    val kind: Int,
    val title: String,
    val onClick: Function0<Unit>
) : Function2<Composer, Int, Unit> {
    /**
     * changed carries the caller's Compose change flags; the receiver's fields are the captured
     * title and click callback.
     */
    override fun invoke(composer: Composer, changed: Int) {

        when (kind) {
            0 -> {
                // The body runs unless the low two bits equal 2, which marks the inputs unchanged,
                // and the composer allows skipping; bit 1 forces execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    // Tracing start and end are both guarded by the same check, so they always
                    // pair up.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -624962250,
                        changed,
                        -1,
                        "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationListScreen.<anonymous> (TaxRegistrationListScreen.kt:124)"
                    )

                    val navigation = FullscreenToolbarNavigation.Back
                    val textAlign = TextAlign.Companion.getStart_e0LSkKk()
                    val fontSize = DimenResources.spResource(composer, R.dimen.zb_dimen_18sp)
                    val titleMedium: TextStyle =
                        MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                    // Title, back navigation and onClick go in the first three slots; the trailing
                    // 48 is the change-flag mask handed to the callee.
                    FullscreenToolbarKt.FullscreenToolbarNavigationComponent2(
                        title,
                        navigation,
                        onClick,
                        null,
                        false,
                        false,
                        textAlign,
                        fontSize,
                        titleMedium,
                        composer,
                        48
                    )

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    // Skipping must still advance the composer past this group, or later slots
                    // would be read out of place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                        -480203864,
                        changed,
                        -1,
                        "components.dialogs.SingleButtonDialogBox.<anonymous> (CustomDialogBox.kt:173)"
                    )

                    // Full width, inset on every side by the 12dp dimension resource.
                    val modifier = PaddingKt.padding_3ABfNKs(
                        SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0)
                    )
                    // CenterEnd alignment pushes the action text to the trailing edge of the row.
                    val policy: MeasurePolicy =
                        BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenterEnd(), false)
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.getConstructor()
                    // With no applier there is nothing to attach the node to, so composition fails
                    // here.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Box layout node holding the action text
                    composer.startReusableNode()
                    // A node is created only on first insertion; later recompositions reuse the
                    // existing one.
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    f4_2.g(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl_2(updater, materializedModifier, j_2.c(nodeCompanion, updater, hashCode, updater))
                    val boxScope = BoxScopeInstance.INSTANCE
                    val color = ColorResources_androidKt.colorResource(R.color.blue, composer, 0)
                    val theme = MaterialTheme.INSTANCE
                    val stable = MaterialTheme.`$stable`
                    val labelSmall: TextStyle = theme.getTypography(composer, stable).getLabelSmall()
                    val fontSize = TextUnit.box_impl(
                        theme.getTypography(composer, stable).getBodyMedium().getFontSize_XSAIIZE()
                    )
                    // The click wrapper is remembered and rebuilt only when onClick changes, so
                    // the handler passed down keeps its identity across recompositions.
                    val onClickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = CallbackInvoker(onClick, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickHandler = remembered as Function0<*>
                    LinkTextKt.LinkTextComponent2(
                        title,
                        null,
                        color,
                        fontSize,
                        null,
                        labelSmall,
                        clickHandler,
                        composer,
                        0
                    )
                    // Closes the node opened by startReusableNode; the two must stay paired.
                    composer.endNode()

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
