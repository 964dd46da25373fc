package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import android.content.Context

import androidx.appcompat.widget.r0_2
import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

import com.stripe.android.paymentsheet.paymentdatacollection.ach.g_2
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer

import textsizes.TextUnitResources

/**
 * Function3 whose behaviour is selected by [a]; [b] and [c] are the captured objects the chosen branch works on.
 */
class o2_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        return when (a) {
            0 -> TextStyleBuffer.b(
                b as ArrayList<*>,
                c as TextStyleBuffer,
                param1,
                param2 as Int?,
                param3 as Int?,
            )

            1 -> {
                val state = b as PullToRefreshState
                val refreshing = c as State<*>
                val scope = param1 as BoxScope
                // The indicator body; the composer and changed flags passed in run it.
                val body: @Composable (BoxScope) -> Unit = { boxScope ->
                    val isRefreshing = refreshing.value as Boolean
                    val modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
                        .size(dimensionResource(R.dimen.dp_48))
                    val indicatorColor = colorResource(R.color.zb_black)
                    PullToRefreshDefaults.Indicator(
                        state,
                        isRefreshing,
                        modifier,
                        colorResource(R.color.zb_org_creation_info_bg),
                        indicatorColor,
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (body as (BoxScope, Composer, Int) -> Unit)(scope, param2 as Composer, param3 as Int)
                Unit
            }

            else -> {
                val onAddClick = b as Function0<*>
                val context = c as Context
                val scope = param1 as LazyItemScope
                val composer = param2 as Composer
                val changed = param3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -810404085, changed, -1,
                            "com.zoho.invoice.modules.settings.templates.screens.TemplateListView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TemplateViewerScreen.kt:437)"
                        )
                    }
                    val alignment = Alignment.Companion
                    val centerHorizontally = alignment.CenterHorizontally
                    val modifierCompanion = Modifier.Companion
                    val arrangement = Arrangement
                    val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, centerHorizontally, composer, 48)
                    val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    f4_2.g(node, columnUpdater, columnPolicy, columnUpdater, localMap)
                    Updater.set_impl(
                        columnUpdater, columnModifier,
                        j_2.c(node, columnUpdater, keyHash, columnUpdater)
                    )
                    val columnScope = ColumnScopeInstance
                    VerticalSpacer.Spacer(
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.dimen_2dp, composer, 0),
                        composer, 0, 0
                    )
                    val cardModifier = BorderKt.border_xT4_qwU(
                        BackgroundKt.`background_bw27NRU$default`(
                            r0_2.b(
                                SizeKt.`sizeIn_qDBjuR0$default`(
                                    modifierCompanion,
                                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_70dp, composer, 0),
                                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_100dp, composer, 0),
                                    0.0f, 0.0f, 12, null
                                ),
                                R.dimen.zb_dimen_10dp, composer, 0
                            ),
                            ColorResources_androidKt.colorResource(R.color.zb_light_bluish_grey_bg, composer, 0),
                            null, 2, null
                        ),
                        Dp.constructor_impl(0.5f),
                        ColorResources_androidKt.colorResource(R.color.zi_template_add_color, composer, 0),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_10dp, composer, 0)
                        )
                    )
                    val clickChanged = composer.changed(onAddClick)
                    var onClick = composer.rememberedValue()
                    if (clickChanged || onClick === Composer.Empty) {
                        onClick = g_2(onAddClick, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickableModifier = PaddingKt.padding_3ABfNKs(
                        ClickableKt.`clickable_oSLSa3U$default`(
                            cardModifier,
                            true, null, null, null, onClick as Function0<Unit>, 14, null
                        ),
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_3dp, composer, 0)
                    )
                    val innerPolicy = ColumnKt.columnMeasurePolicy(
                        arrangement.Center,
                        alignment.CenterHorizontally, composer, 54
                    )
                    val innerKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val innerLocalMap = composer.currentCompositionLocalMap
                    val innerModifier = ComposedModifierKt.materializeModifier(composer, clickableModifier)
                    val innerConstructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(innerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val innerUpdater = Updater.constructor_impl(composer)
                    f4_2.g(node, innerUpdater, innerPolicy, innerUpdater, innerLocalMap)
                    Updater.set_impl(
                        innerUpdater, innerModifier,
                        j_2.c(node, innerUpdater, innerKeyHash, innerUpdater)
                    )
                    ImageKt.Image(
                        PainterResources_androidKt.painterResource(R.drawable.zi_plus_symbol, composer, 0),
                        null, null, null, null, 0.0f, null, composer,
                        Painter.`$stable` or 0x30, 124
                    )
                    composer.endNode()
                    VerticalSpacer.Spacer(
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_4dp, composer, 0),
                        composer, 0, 0
                    )
                    val label = context.getString(R.string.zohoinvoice_android_common_add)
                    StyledText.Text(
                        1, 100663296, 238, 0L, 0L, 0L, composer, null, null, null,
                        TextUnit.box_impl(TextUnitResources.textUnitResource(composer, R.dimen.zf_size_14sp)),
                        label
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
