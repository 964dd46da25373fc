package androidx.compose.foundation.text.selection

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import android.content.Context
import androidx.camera.camera2.internal.f4_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.stripe.android.core.model.Country
import com.stripe.android.core.model.CountryUtils
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.FieldOption
import com.zoho.finance.core.ui.components.AppText
import com.zoho.invoice.compose.components.CustomButtonKt
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.modules.transactions.common.create.FragmentResetAction
import com.zoho.invoice.modules.transactions.common.create.FragmentValueAction
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheetKt
import java.text.Collator
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import app.theme4.CoreTheme

/** Several two-argument lambdas sharing one class; [selector] picks the body that runs. */
class SelectionLambda2(@JvmField val captured: Any?, @JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Callers must pair each selector with the captured type and argument types its branch casts
     * to; a mismatch fails with ClassCastException when invoked, not when constructed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 0 to 5, negatives included, falls through to the Country
        // comparison, so captured must then be a Collator and both arguments Country values.
        when (selector) {
            0 -> {
                val manager = captured as SelectionManager
                val scope = p1 as TextContextMenuBuilderScope
                // p2 must be a Context; the scope comes in as p1.
                return SelectionManager_androidKt.c(manager, p2 as Context, scope)
            }

            1 -> {
                val `$item` = captured as FieldOption
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                // A value of 2 in the low two bits of $changed lets the composer skip the body.
                // Skipping must go through skipToGroupEnd so the output from the last composition
                // stays in place.
                if (`$composer`.shouldExecute(
                        `$changed` and 0x3 != 0x2,
                        `$changed` and 0x1
                    )
                ) {
                    if (isTraceInProgress()) traceEventStart(
                        -506082238,
                        `$changed`,
                        -1,
                        "com.zoho.finance.module.custommodule.creation.ui.LookupTableSearchBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LookupEntityTableBottomSheet.kt:513)"
                    )
                    val label = `$item`.label
                    AppText.Text(
                        0,
                        0,
                        510,
                        0L,
                        0L,
                        0L,
                        `$composer`,
                        null,
                        MaterialTheme.INSTANCE.getTypography(
                            `$composer`,
                            MaterialTheme.`$stable`,
                        ).bodyMedium,
                        null,
                        null,
                        label,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Keeps the group from the previous composition, so the label stays as it was
                    // until the lambda runs again.
                    `$composer`.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            2 -> {
                val `$currencyCode` = captured as AddEditCurrency
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute(
                        `$changed` and 0x3 != 0x2,
                        `$changed` and 0x1
                    )
                ) {
                    if (isTraceInProgress()) traceEventStart(
                        -1599276148,
                        `$changed`,
                        -1,
                        "com.zoho.invoice.modules.currency.kotlin.ui.ShowAddCurrencyContent.<anonymous>.<anonymous>.<anonymous> (AddCurrencyScreen.kt:579)"
                    )
                    // The row is emitted only when pricePrecision is present; a null currencyData
                    // counts as absent too.
                    if (`$currencyCode`.currencyData?.pricePrecision != null) {
                        // Each branch opens its own replace group with a distinct key. Flipping
                        // between them then replaces the row instead of matching stale slots.
                        `$composer`.startReplaceGroup(36606363)
                        val centerVertically = Alignment.Companion.getCenterVertically()
                        val companion = Modifier.Companion
                        val measurePolicy = RowKt.rowMeasurePolicy(
                            Arrangement.INSTANCE.getStart(),
                            centerVertically,
                            `$composer`,
                            48,
                        )
                        // The composite key hash is taken before the node starts, so it reflects
                        // this call site's position in the tree.
                        val compositeKeyHash = java.lang.Long.hashCode(
                            ComposablesKt.getCurrentCompositeKeyHashCode(
                                `$composer`,
                                0,
                            )
                        )
                        val localMap = `$composer`.getCurrentCompositionLocalMap()
                        val modifier = ComposedModifierKt.materializeModifier(`$composer`, companion)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor = nodeCompanion.getConstructor()
                        // Emitting a node requires an applier; without one the composition cannot
                        // hold layout nodes, so this fails early.
                        if (`$composer`.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // startReusableNode must be matched by endNode below. Every child emitted
                        // in between becomes a child of this row.
                        `$composer`.startReusableNode()
                        // A new node is built only on first insertion; on recomposition the
                        // existing node is reused and just updated.
                        if (`$composer`.getInserting()) {
                            `$composer`.createNode(constructor)
                        } else {
                            `$composer`.useNode()
                        }
                        // The measure policy, locals and modifier are written through this updater
                        // each pass. Only changed values cause node updates.
                        val updater = Updater.constructor_impl(`$composer`)
                        f4_2.g(
                            nodeCompanion,
                            updater,
                            measurePolicy,
                            updater,
                            localMap,
                        )
                        Updater.set_impl_2(
                            updater,
                            modifier,
                            androidx.camera.video.j_2.c(
                                nodeCompanion,
                                updater,
                                compositeKeyHash,
                                updater,
                            ),
                        )
                        BoxKt.Box(
                            BackgroundKt.`background_bw27NRU$default`(
                                SizeKt.size_VpY3zN4(
                                    companion,
                                    PrimitiveResources_androidKt.dimensionResource(
                                        R.dimen.dp1,
                                        `$composer`,
                                        0,
                                    ),
                                    PrimitiveResources_androidKt.dimensionResource(
                                        R.dimen.dimen_20dp,
                                        `$composer`,
                                        0,
                                    ),
                                ),
                                ColorResources_androidKt.colorResource(
                                    R.color.zb_edit_text_box_color,
                                    `$composer`,
                                    0,
                                ),
                                null,
                                2,
                                null,
                            ),
                            `$composer`,
                            0,
                        )
                        VerticalSpacer.Spacer(
                            0,
                            0,
                            `$composer`,
                            1,
                        )
                        // Closes the row opened by startReusableNode; it must come before
                        // endReplaceGroup to keep nesting balanced.
                        `$composer`.endNode()
                        `$composer`.endReplaceGroup()
                    } else {
                        // An empty group still has to be recorded, so both branches leave the same
                        // group depth behind.
                        `$composer`.startReplaceGroup(16811158)
                        `$composer`.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            3 -> {
                val `$onClickAddNew` = captured as Function0<*>
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute(
                        `$changed` and 0x3 != 0x2,
                        `$changed` and 0x1
                    )
                ) {
                    if (isTraceInProgress()) traceEventStart(
                        1005892435,
                        `$changed`,
                        -1,
                        "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationListScreen.<anonymous> (TaxRegistrationListScreen.kt:137)"
                    )
                    CustomButtonKt.CustomButton(
                        null,
                        StringResources_androidKt.stringResource(
                            R.string.tax_registration_list_add_new,
                            `$composer`,
                            0,
                        ),
                        null,
                        false,
                        null,
                        `$onClickAddNew`,
                        `$composer`,
                        0,
                        29,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            4 -> {
                val `$this_setupVoiceWalkthroughSheet` = captured as BaseTransactionsFragment
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute(
                        `$changed` and 0x3 != 0x2,
                        `$changed` and 0x1
                    )
                ) {
                    if (isTraceInProgress()) traceEventStart(
                        189463993,
                        `$changed`,
                        -1,
                        "com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment.setupVoiceWalkthroughSheet.<anonymous>.<anonymous>.<anonymous> (BaseTransactionsFragment.kt:456)"
                    )
                    // The sheet is composed only while the fragment's flag is set; clearing it
                    // removes the sheet on the next recomposition.
                    if (`$this_setupVoiceWalkthroughSheet`.showVoiceWalkthroughSheet.value) {
                        `$composer`.startReplaceGroup(734861960)
                        // The value is read from the lazy holder here, so the manager is created
                        // on first display of the sheet at the latest.
                        val manager =
                            `$this_setupVoiceWalkthroughSheet`.voicePoweredFeatureManagerLazy.value as VoicePoweredFeatureManager
                        // Both remembered callbacks are rebuilt only when the fragment instance
                        // changes, otherwise the stored ones are reused. Their slots are read in
                        // this order, so the two blocks must not be swapped.
                        val `$changed$iv` = `$composer`.changedInstance(`$this_setupVoiceWalkthroughSheet`)
                        var `it$iv` = `$composer`.rememberedValue()
                        if (`$changed$iv` || `it$iv` == Composer.Companion.getEmpty()) {
                            `it$iv` = FragmentResetAction(`$this_setupVoiceWalkthroughSheet`, 0)
                            `$composer`.updateRememberedValue(`it$iv`)
                        }
                        val `$changed$iv1` = `$composer`.changedInstance(`$this_setupVoiceWalkthroughSheet`)
                        var `value$iv` = `$composer`.rememberedValue()
                        if (`$changed$iv1` || `value$iv` == Composer.Companion.getEmpty()) {
                            `value$iv` = FragmentValueAction(`$this_setupVoiceWalkthroughSheet`, 0)
                            `$composer`.updateRememberedValue(`value$iv`)
                        }
                        // The callbacks are passed as the same instances across recompositions, so
                        // the sheet does not see them as changed.
                        VoiceFeatureWalkthroughBottomSheetKt.VoiceFeatureWalkthroughBottomSheet(
                            manager,
                            `it$iv` as Function0<kotlin.Unit>,
                            `value$iv` as Function0<kotlin.Unit>,
                            null,
                            `$composer`,
                            0,
                            8,
                        )
                        `$composer`.endReplaceGroup()
                    } else {
                        `$composer`.startReplaceGroup(710462697)
                        `$composer`.endReplaceGroup()
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            5 -> {
                val `this$0` = captured as ZITemplateViewerActivity
                val `$composer` = p1 as Composer
                val `$changed` = p2 as Int
                if (`$composer`.shouldExecute(
                        `$changed` and 0x3 != 0x2,
                        `$changed` and 0x1
                    )
                ) {
                    if (isTraceInProgress()) traceEventStart(
                        -949854708,
                        `$changed`,
                        -1,
                        "com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity.initializeViews.<anonymous> (ZITemplateViewerActivity.kt:57)"
                    )
                    // rememberComposableLambda keeps one lambda instance for this key and
                    // refreshes its captured activity, so the themed content is not rebuilt just
                    // because this block reruns.
                    CoreTheme.Theme(
                        false,
                        ComposableLambdaKt.rememberComposableLambda(
                            1030935729,
                            true,
                            com.stripe.android.view.t(`this$0`, 1),
                            `$composer`,
                            54,
                        ),
                        `$composer`,
                        48,
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return kotlin.Unit
            }

            else -> return CountryUtils.b(
                captured as Collator,
                p1 as Country,
                p2 as Country,
            )
        }
    }
}
