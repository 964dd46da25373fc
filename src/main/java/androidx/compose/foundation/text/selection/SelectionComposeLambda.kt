package androidx.compose.foundation.text.selection

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import android.app.Activity
import android.content.Context
import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.ui.ReceiptView
import com.zoho.invoice.ui.ReceiptViewKt
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetKt
import compose.components.CustomTopAppBarKt
import kotlinx.coroutines.CoroutineScope
import app.lambdas.ActionWrapper
import textsizes.DimensionResources
import unnamed.TaggedAction0

/**
 * Two-argument lambdas shared by several screens; [kind] selects which body runs.
 */
public class SelectionComposeLambda(public val kind: Int, public val first: Any?, public val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * Each kind reads first, second, p1 and p2 as different types. Pairing a kind with the wrong
     * objects throws ClassCastException at the first cast. Kinds 1 and up expect p1 to be the
     * Composer and p2 the Int change flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = first as TextFieldSelectionManager
                val scope = second as CoroutineScope
                val builderScope = p1 as TextContextMenuBuilderScope
                // Kind 0 returns whatever l produces and renders nothing. p1 is the menu builder
                // scope and p2 the Context.
                return TextFieldSelectionManager_androidKt.l(manager, scope, p2 as Context, builderScope)
            }
            1 -> {
                val function = first as (Composer, Int) -> Unit
                val s = second as String
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body runs unless the low two bits of intValue equal 2. For example, 2 skips,
                // while 0, 1 and 3 run. Bit 0 is passed on as the second argument.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // The trace start happens only while tracing is active. It must be matched by
                    // the traceEventEnd at the end of the same branch.
                    if (isTraceInProgress()) {
                        traceEventStart(403413975, intValue, -1, "com.zoho.invoice.compose.components.BaseDialogBox.<anonymous>.<anonymous> (CustomDialogBox.kt:96)")
                    }
                    val spaceBetween = Arrangement.INSTANCE.getSpaceBetween()
                    val companion = Modifier.Companion
                    // This padding applies to the outer column. Its children are spread with
                    // spaceBetween, starting from the start edge.
                    val modifier: Modifier = PaddingKt.`padding-3ABfNKs`(companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_13dp, composer, 0))
                    val companion1 = Alignment.Companion
                    val policy: MeasurePolicy = ColumnKt.columnMeasurePolicy(spaceBetween, companion1.getStart(), composer, 6)
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val modifier1: Modifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val companion2 = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = companion2.getConstructor()
                    // With no applier, no node can be emitted, so composition stops here before a
                    // node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first insertion a new node is created; on recomposition the existing node
                    // is reused. This startReusableNode is closed by the second endNode below,
                    // after the content lambda.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1: Composer = Updater.`constructor-impl`(composer)
                    f4_2.g(companion2, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater.`set-impl`(composer1, modifier1, j_2.c(companion2, composer1, hashCode, composer1))
                    val columnScope = ColumnScopeInstance.INSTANCE
                    // This is the inner box for the label row. It spans the full width, adds its
                    // own padding and places content at CenterStart.
                    val modifier2: Modifier = PaddingKt.`padding-3ABfNKs`(SizeKt.`fillMaxWidth$default`(companion, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_10dp, composer, 0))
                    val policy1: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(companion1.getCenterStart(), false)
                    val hashCode1 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap1: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val modifier3: Modifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val constructor1: () -> ComposeUiNode = companion2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // This node is nested inside the column node. It is closed by the first
                    // endNode below, before the content lambda runs.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2: Composer = Updater.`constructor-impl`(composer)
                    f4_2.g(companion2, composer2, policy1, composer2, currentCompositionLocalMap1)
                    Updater.`set-impl`(composer2, modifier3, j_2.c(companion2, composer2, hashCode1, composer2))
                    val boxScope = BoxScopeInstance.INSTANCE
                    StyledText.Label(s, null, TextAlign.`box-impl`(TextAlign.Companion.`getStart-e0LSkKk`()), 0L, TextUnit.`box-impl`(DimensionResources.textUnitResource(composer, R.dimen.zf_size_16sp)), null, 0L, 0L, 0, null, false, composer, 0, 0, 2026)
                    // Closing the box here makes the label row the first child of the column. The
                    // content lambda becomes the second child.
                    composer.endNode()
                    // The content lambda is called with change flags of 0.
                    function.invoke(composer, 0)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the nodes from the previous composition in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val imageSource = first as ImageSource
                val view = second as ReceiptView
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1093274783, intValue, -1, "com.zoho.invoice.ui.ReceiptView.onCreate.<anonymous>.<anonymous> (ReceiptView.kt:48)")
                    }
                    // The callback is rebuilt only on first composition or when a different view
                    // instance arrives. Otherwise the stored instance is reused, so ReceiptScreen
                    // sees the same object across recompositions.
                    val changedInstance = composer.changedInstance(view)
                    var remembered = composer.rememberedValue()
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = TaggedAction0(view, 9)
                        composer.updateRememberedValue(remembered)
                    }
                    ReceiptViewKt.ReceiptScreen(imageSource, remembered as () -> Unit, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val handler = first as InsertPlaceHoldersSearchHandler
                val function = second as (String) -> Unit
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-201890677, intValue, -1, "com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheet.<anonymous> (InsertPlaceHolderBottomSheet.kt:47)")
                    }
                    // Kind 3 passes the handler and callback through unchanged.
                    InsertPlaceHolderBottomSheetKt.InsertPlaceHolderContent(handler, function, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here.
                val activity = first as Activity
                val function = second as () -> Unit
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(213628997, intValue, -1, "register.openRegister.ui.screen.OpenRegisterScreen.<anonymous> (OpenRegisterScreen.kt:116)")
                    }
                    val title = StringResources_androidKt.stringResource(R.string.zb_register, composer, 0)
                    // Kotlin's `or` does not short-circuit, so both change checks run on every
                    // composition. Neither check is dropped when the first one already reports a
                    // change.
                    val changed = composer.changedInstance(activity) or composer.changed(function)
                    var remembered = composer.rememberedValue()
                    // A new click action is stored only on first composition or when the activity
                    // or callback changes.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = ActionWrapper(3, activity, function)
                        composer.updateRememberedValue(remembered)
                    }
                    CustomTopAppBarKt.TopBarWithTitle(title, 0L, null, remembered as () -> Unit, composer, 0, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
