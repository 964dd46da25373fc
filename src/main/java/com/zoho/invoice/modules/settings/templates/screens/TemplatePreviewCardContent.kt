package com.zoho.invoice.modules.settings.templates.screens

import androidx.appcompat.widget.r0_2
import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import app.template.TemplateConfig
import ui.components.DynamicAsyncImage
import textsizes.DimensionResources

// TemplatesGalleryScreen.kt:304
public class TemplatePreviewCardContent(
    private val title: String?,
    private val width: Float,
    private val activity: ZITemplateViewerActivity,
    private val imageUrl: String?,
    private val templateId: String?,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Draws the title across the full width, then a fixed-width bordered box holding the template
     * preview image.
     */
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Runs the body unless the change flags show nothing changed and skipping is allowed;
        // otherwise the previous output is kept.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1742338276, changed, -1,
                    "com.zoho.invoice.modules.settings.templates.screens.TemplateGalleryPreviewCard.<anonymous> (TemplatesGalleryScreen.kt:304)")
            }
            // A null title is shown as empty text rather than failing.
            val text = title ?: ""
            val fontSize = DimensionResources.fontSizeResource(composer, R.dimen.zf_size_18sp)
            val companion: Modifier = Modifier.Companion
            // Title above the preview
            StyledText(
                0,
                0,
                492,
                0L,
                0L,
                0L,
                composer,
                PaddingKt.`padding-VpY3zN4$default`(
                    BackgroundKt.`background-bw27NRU$default`(
                        SizeKt.`fillMaxWidth$default`(
                            companion,
                            0f,
                            1,
                            null),
                        Color.Companion.`getWhite-0d7_KjU`(),
                        null,
                        2,
                        null),
                    0f,
                    PrimitiveResources_androidKt.dimensionResource(
                        R.dimen.zb_dimen_16dp,
                        composer,
                        0),
                    1,
                    null),
                null,
                null,
                TextUnit.`box-impl`(fontSize),
                text)
            // Modifiers apply in nesting order: width from the width value in dp, then the white
            // background, then a 1.5 dp border on a rounded shape sized from zf_size_14dp.
            val modifierA: Modifier = BorderKt.`border-xT4_qwU`(
                r0_2.b(
                    BackgroundKt.`background-bw27NRU$default`(
                        SizeKt.`width-3ABfNKs`(
                            companion,
                            Dp.`constructor-impl`(width * 1f)),
                        ColorResources_androidKt.colorResource(
                            R.color.zb_white,
                            composer,
                            0),
                        null,
                        2,
                        null),
                    R.dimen.zb_dimen_5dp,
                    composer,
                    0),
                Dp.`constructor-impl`(1.5f),
                ColorResources_androidKt.colorResource(
                    R.color.zi_template_preview_border,
                    composer,
                    0),
                RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(PrimitiveResources_androidKt.dimensionResource(
                    R.dimen.zf_size_14dp,
                    composer,
                    0)))
            // Box layout node holding the preview image
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
            // The key hash and current locals are read before the node starts, so they belong to
            // this call site rather than to the box's content.
            val currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifierA)
            val uiNodeCompanion = ComposeUiNode.Companion
            val constructor = uiNodeCompanion.Constructor
            // Emitting a layout node needs an applier; invalidApplier throws when there is none.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Must pair with endNode below, so the image emitted in between becomes the box's only
            // child.
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val nodeComposer: Composer = Updater.`constructor-impl`(composer)
            f4_2.g(uiNodeCompanion, nodeComposer, measurePolicy, nodeComposer, currentCompositionLocalMap)
            Updater.`set-impl`(nodeComposer, materializeModifier,
                j_2.c(uiNodeCompanion, nodeComposer, currentCompositeKeyHashCode, nodeComposer))

            val boxScopeInstance1 = BoxScopeInstance
            // A null normalized name becomes an empty string in the URL; templateId is passed as
            // given, even when null.
            val normalizeModuleName2 = TemplateConfig.normalizeModuleName(imageUrl)
            val imageAddress = activity.getString(R.string.template_static_url, normalizeModuleName2 ?: "", templateId)
            DynamicAsyncImage(
                48,
                composer,
                PaddingKt.`padding-3ABfNKs`(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_3dp, composer, 0)),
                imageAddress,
                "null")
            // Closes the box node; a missing or extra call would misplace every later node in this
            // group.
            composer.endNode()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }

        } else {
            // The skip path leaves the previously emitted nodes untouched.
            composer.skipToGroupEnd()
        }
    }
}
