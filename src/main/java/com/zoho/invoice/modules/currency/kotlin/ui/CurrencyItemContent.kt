package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.camera2.internal.p2_2
import androidx.camera.video.j_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import textsizes.DimensionResources
import unnamed.IndexedLambda

/** Card content of a single currency row: code, base badge, name, options menu and exchange rate strip. */
class CurrencyItemContent(
    @JvmField val currency: CurrencyData,
    @JvmField val showDetails: Boolean,
    @JvmField val onExchangeRateClick: Boolean,
    @JvmField val dropdownExpanded: MutableState<Boolean>,
    @JvmField val onEditClick: () -> Unit,
    @JvmField val onRemoveClick: () -> Unit,
    @JvmField val onSetBaseCurrencyClick: () -> Unit,
    @JvmField val onSetAsActiveClick: () -> Unit,
    @JvmField val currencyListViewModel: CurrencyListViewModel
) : (ColumnScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE", "SENSELESS_COMPARISON")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips the whole body when the change flags report nothing new and the composer allows
        // skipping; the else branch at the end then jumps past this group.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Runs only while tracing is on; it must stay paired with traceEventEnd at the end
                // of the body, or the trace stays open.
                ComposerKt.traceEventStart(
                    -1983371571, changed, -1,
                    "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyItem.<anonymous> (CurrencyListScreen.kt:810)"
                )
            }
            val companion = Modifier.Companion
            val modifier = PaddingKt.padding_VpY3zN4(
                SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null),
                PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_15dp, composer, 0),
                PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_13dp, composer, 0)
            )
            val companion1 = Alignment.Companion
            val centerVertically = companion1.centerVertically
            val arrangement = Arrangement
            val policy: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement.start, centerVertically, composer, 48)
            val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
            val companion2 = ComposeUiNode.Companion
            val constructor: () -> ComposeUiNode = companion2.constructor
            // A node can be emitted only into a UI applier; invalidApplier throws otherwise.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition the node is created; on later passes the existing node is
            // reused, so node start and end calls must line up the same way every time.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer1: Composer = Updater.constructor_impl(composer)
            f4_2.g(companion2, composer1, policy, composer1, currentCompositionLocalMap)
            Updater.set_impl_2(composer1, modifier1, j_2.c(companion2, composer1, hashCode, composer1))
            // With weight 1 and fill false, the code and name column takes the width left over
            // after the options box to its right.
            val modifier2 = RowScope.`weight$default`(RowScopeInstance, companion, 1.0f, false, 2, null)
            val policy1: MeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.top, companion1.start, composer, 0)
            val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap1: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
            val constructor1: () -> ComposeUiNode = companion2.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor1)
            } else {
                composer.useNode()
            }
            val composer2: Composer = Updater.constructor_impl(composer)
            f4_2.g(companion2, composer2, policy1, composer2, currentCompositionLocalMap1)
            Updater.set_impl_2(composer2, modifier3, j_2.c(companion2, composer2, hashCode1, composer2))
            val instance = ColumnScopeInstance
            val modifier4 = SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null)
            val policy2: MeasurePolicy = RowKt.rowMeasurePolicy(arrangement.start, companion1.centerVertically, composer, 54)
            val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4)
            val constructor2: () -> ComposeUiNode = companion2.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val composer3: Composer = Updater.constructor_impl(composer)
            f4_2.g(companion2, composer3, policy2, composer3, currentCompositionLocalMap2)
            Updater.set_impl_2(composer3, modifier5, j_2.c(companion2, composer3, hashCode2, composer3))
            val currencyData = currency
            val currencyCode = currencyData.currencyCode
            // A null currency code shows as empty text rather than failing.
            StyledText.styledText(
                1, 100663296, 254, 0L, 0L, 0L, composer, null, null, null, null,
                currencyCode ?: ""
            )
            // Both branches open a replace group so that the single endReplaceGroup below always
            // has a matching start.
            if (currencyData.isBaseCurrency) {
                composer.startReplaceGroup(-672579316)
                // Padding before the background keeps the 10dp start gap outside the coloured
                // badge; the inner 8dp and 4dp padding is inside it.
                val modifier6 = PaddingKt.padding_VpY3zN4(
                    BackgroundKt.background_bw27NRU(
                        PaddingKt.`padding_qDBjuR0$default`(
                            companion,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_10dp, composer, 0),
                            0.0f, 0.0f, 0.0f, 14, null
                        ),
                        ColorResources_androidKt.colorResource(R.color.zb_base_currency_text_bg, composer, 0),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_10dp, composer, 0)
                        )
                    ),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_8dp, composer, 0),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.dp4, composer, 0)
                )
                val policy3: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion1.topStart, false)
                val hashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap3: CompositionLocalMap = composer.currentCompositionLocalMap
                val modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6)
                val constructor3: () -> ComposeUiNode = companion2.constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor3)
                } else {
                    composer.useNode()
                }
                val composer4: Composer = Updater.constructor_impl(composer)
                f4_2.g(companion2, composer4, policy3, composer4, currentCompositionLocalMap3)
                Updater.set_impl_2(composer4, modifier7, j_2.c(companion2, composer4, hashCode3, composer4))
                val instance1 = BoxScopeInstance
                val modifier8 = PaddingKt.padding_3ABfNKs(
                    companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_2dp, composer, 0)
                )
                val s = StringResources_androidKt.stringResource(R.string.zb_base_currency, composer, 0)
                val a2 = DimensionResources.spResource(composer, R.dimen.zb_dimen_10sp)
                val colorResource = ColorResources_androidKt.colorResource(R.color.zb_base_currency_text_color, composer, 0)
                val centerAlign = TextAlign.Companion.getCenter_e0LSkKk()
                StyledText.styledText(
                    0, 0, 352, colorResource, 0L, 0L, composer, modifier8,
                    MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).titleLarge,
                    TextAlign.box_impl(centerAlign), TextUnit.box_impl(a2), s
                )
                // Closes the badge box. The closes below run innermost first: the code row, then
                // the weighted column, then the options box, then the outer row.
                composer.endNode()
            } else {
                // The non-base branch emits nothing but still needs a group so the group structure
                // stays balanced.
                composer.startReplaceGroup(-699261481)
            }
            composer.endReplaceGroup()
            composer.endNode()
            VerticalSpacer.spacer(R.dimen.zb_size_6dp, 0, composer, 0)
            val currencyName = currencyData.currencyName
            // A null name shows as empty text.
            val s = currencyName ?: ""
            StyledText.text(
                s, null, null, 0L, TextUnit.box_impl(DimensionResources.spResource(composer, R.dimen.zb_dimen_16dp)),
                null, 0L, 0L, 1, null, false, composer, 100663296, 0, 1774
            )
            composer.endNode()
            val policy3: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion1.topStart, false)
            val hashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap3: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier6 = ComposedModifierKt.materializeModifier(composer, companion)
            val constructor3: () -> ComposeUiNode = companion2.constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val composer4: Composer = Updater.constructor_impl(composer)
            f4_2.g(companion2, composer4, policy3, composer4, currentCompositionLocalMap3)
            Updater.set_impl_2(composer4, modifier6, j_2.c(companion2, composer4, hashCode3, composer4))
            val instance1 = BoxScopeInstance
            // The clip comes before clickable so the click indication stays inside the 24dp
            // circle.
            val modifier7 = ClipKt.clip(
                SizeKt.size_3ABfNKs(
                    companion,
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_24dp, composer, 0)
                ),
                RoundedCornerShapeKt.getCircleShape()
            )
            // The click handler is remembered and rebuilt only when the dropdownExpanded state
            // object changes, so recompositions keep the same lambda.
            val d1: State<Boolean> = dropdownExpanded
            val stateChanged = composer.changed(d1)
            var o3 = composer.rememberedValue()
            if (stateChanged || o3 === Composer.Companion.Empty) {
                o3 = IndexedLambda(d1, 12)
                composer.updateRememberedValue(o3)
            }
            IconComponents.icon(
                R.drawable.ic_zb_more_options,
                ClickableKt.`clickable_oSLSa3U$default`(modifier7, false, null, null, null, o3 as () -> Unit, 15, null),
                null, null, composer, 0, 12
            )
            // Reading the value here makes this scope recompose when the dropdown opens or closes,
            // which passes the new flag to the menu.
            val booleanValue: Boolean = d1.value
            val baseCurrency = currencyData.isBaseCurrency
            val autoExchangeRateEnabled = currencyData.isAutoExchangeRateEnabled
            CurrencyOptionsMenu.dropdown(
                booleanValue, onEditClick, baseCurrency, autoExchangeRateEnabled, showDetails,
                onRemoveClick, onSetBaseCurrencyClick, onSetAsActiveClick, onExchangeRateClick, composer, 0
            )
            composer.endNode()
            // The outer row is closed before the rate strip is emitted. The strip is therefore
            // laid out below the row, not inside it.
            composer.endNode()
            val baseCurrency1 = currencyData.isBaseCurrency
            val autoExchangeRateEnabled1 = currencyData.isAutoExchangeRateEnabled
            // The base currency never shows the rate strip. Otherwise, when onExchangeRateClick is
            // true, the strip shows only if auto exchange rate is off. When it is false, the strip
            // shows only if showDetails is false. For example, a non-base currency with
            // onExchangeRateClick true and auto rate on shows no strip.
            if (if (baseCurrency1) false else if (onExchangeRateClick) !autoExchangeRateEnabled1 else !showDetails) {
                val exchangeRate = currencyData.exchangeRate
                // A rate is shown only when it parses to a non-zero number.
                val hasRate: Boolean = if (exchangeRate != null && exchangeRate.length != 0) {
                    // For example, "1.25" shows the strip, while "0", "0.00" and "abc" hide it; a
                    // text that does not parse is treated as no rate instead of throwing.
                    try {
                        exchangeRate.toDouble() != 0.0
                    } catch (e: NumberFormatException) {
                        false
                    }
                } else {
                    false
                }
                // Every path to endReplaceGroup opens exactly one replace group. The two empty
                // branches share one key because each of them emits nothing.
                if (hasRate) {
                    composer.startReplaceGroup(-753383323)
                    val companion3 = Modifier.Companion
                    val dimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.dimen_2dp, composer, 0)
                    val dimensionResource1 = PrimitiveResources_androidKt.dimensionResource(R.dimen.dimen_2dp, composer, 0)
                    // Padding is 2dp at start, end and bottom and 0 at the top, so the strip sits
                    // flush against the row above.
                    val modifier8 = SizeKt.`fillMaxWidth$default`(
                        PaddingKt.`padding_qDBjuR0$default`(
                            companion3, dimensionResource, 0.0f,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.dimen_2dp, composer, 0),
                            dimensionResource1, 2, null
                        ),
                        0.0f, 1, null
                    )
                    val colorResource = ColorResources_androidKt.colorResource(R.color.zb_currency_exchange_rate_bg, composer, 0)
                    val dimensionResource2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_15dp, composer, 0)
                    // Only the bottom corners are rounded, by 15dp; the top edge stays square.
                    val modifier9 = BackgroundKt.background_bw27NRU(
                        modifier8, colorResource,
                        RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(
                            0.0f, 0.0f,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_15dp, composer, 0),
                            dimensionResource2, 3, null
                        )
                    )
                    // spaceBetween pushes the date to the far end. The weighted rate label takes
                    // the remaining width, so a long rate does not push the date out.
                    val policy4: MeasurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spaceBetween,
                        Alignment.Companion.centerVertically, composer, 54
                    )
                    val hashCode4 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val currentCompositionLocalMap4: CompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier10 = ComposedModifierKt.materializeModifier(composer, modifier9)
                    val companion4 = ComposeUiNode.Companion
                    val constructor4: () -> ComposeUiNode = companion4.constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    val composer5: Composer = Updater.constructor_impl(composer)
                    f4_2.g(companion4, composer5, policy4, composer5, currentCompositionLocalMap4)
                    Updater.set_impl_2(composer5, modifier10, j_2.c(companion4, composer5, hashCode4, composer5))
                    val instance2 = RowScopeInstance
                    // The label uses the base currency code from the repository. It is followed by
                    // the raw exchangeRate text, not the parsed number, so values such as "1.50"
                    // keep their original form.
                    val s1 = p2_2.f(
                        StringResources_androidKt.stringResource(
                            R.string.zb_currency_exchange_rate,
                            arrayOf<Any?>(currencyListViewModel.repository.baseCurrencyCode()), composer, 0
                        ),
                        " ", currencyData.exchangeRate
                    )
                    val a2 = DimensionResources.spResource(composer, R.dimen.dimen_15sp)
                    val companion5 = TextAlign.Companion
                    val startAlign = companion5.getStart_e0LSkKk()
                    StyledText.text(
                        s1,
                        RowScope.`weight$default`(
                            instance2,
                            PaddingKt.padding_3ABfNKs(
                                companion3,
                                PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_15dp, composer, 0)
                            ),
                            1.0f, false, 2, null
                        ),
                        TextAlign.box_impl(startAlign), 0L, TextUnit.box_impl(a2), null, 0L, 0L,
                        Int.MAX_VALUE, null, false, composer, 100663296, 0, 1768
                    )
                    val effectiveDateFormatted = currencyData.effectiveDateFormatted
                    // A missing effective date shows as empty text while the strip still appears.
                    val s2 = effectiveDateFormatted ?: ""
                    val a3 = DimensionResources.spResource(composer, R.dimen.zf_size_14sp)
                    val startAlign1 = companion5.getStart_e0LSkKk()
                    StyledText.text(
                        s2,
                        PaddingKt.padding_3ABfNKs(
                            companion3,
                            PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_15dp, composer, 0)
                        ),
                        TextAlign.box_impl(startAlign1), 0L, TextUnit.box_impl(a3), null, 0L, 0L,
                        1, null, false, composer, 100663296, 0, 1768
                    )
                    composer.endNode()
                } else {
                    composer.startReplaceGroup(-783133899)
                }
            } else {
                composer.startReplaceGroup(-783133899)
            }
            composer.endReplaceGroup()
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Reached only when nothing changed; the nodes from the last pass are kept as they
            // are.
            composer.skipToGroupEnd()
        }
    }
}
