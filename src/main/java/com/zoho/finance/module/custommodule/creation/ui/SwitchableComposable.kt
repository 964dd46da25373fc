package com.zoho.finance.module.custommodule.creation.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.animation.core.d0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.ab_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.stripe.android.paymentsheet.ui.k
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIcon
import com.zoho.finance.core.ui.components.TextComponents
import com.zoho.finance.module.custommodule.details.ui.SnackbarActionButtonContent
import com.zoho.invoice.settings.preferences.SignatureActivity
import settings.ScanningPreferenceFragment
import theme.CoreComposeTheme
import theme.RetailInvoiceComposeTheme

/**
 * Composable lambdas of several screens, chosen by [screenId]: the search bar clear icon,
 * the snackbar content, the signature screen and the scanning preferences screen.
 */
class SwitchableComposable(val payload: Any, val screenId: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The screenId must match the payload's type, or the cast in that branch throws
        // ClassCastException.
        when (screenId) {
            0 -> {
                val onQueryChange = payload as (String) -> Unit
                // The body is skipped when the caller reports its parameters unchanged and no
                // recomposition is forced.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(2131156059, changed, -1, "com.zoho.finance.module.custommodule.creation.ui.LookupTableSearchBar.<anonymous>.<anonymous> (LookupEntityTableBottomSheet.kt:547)")
                    }
                    // The clear action is rebuilt only when onQueryChange changes, so the icon
                    // button gets the same lambda instance across recompositions.
                    val isChanged = composer.changed(onQueryChange)
                    var clearAction: Any? = composer.rememberedValue()
                    if (isChanged || clearAction == Composer.Empty) {
                        clearAction = ClearQueryAction(onQueryChange, 0)
                        composer.updateRememberedValue(clearAction)
                    }

                    CloseIcon.CloseIconButton(null, null, R.drawable.ic_zf_core_close_white_encircled, null, null, null, clearAction as () -> Unit, composer, 0, 59)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val it = payload as SnackbarData
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-29135007, changed, -1, "com.zoho.finance.module.custommodule.details.ui.ComposableSingletons\$CustomModuleDetailScreenKt.lambda\$464914716.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:502)")
                    }

                    // The row spans the full width with zf_core_8dp vertical padding, and its
                    // children are centred vertically.
                    val rowModifier: Modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zf_core_8dp, composer, 0))
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier: Modifier = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // The row node brackets its children between startReusableNode and endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }

                    f4_2.g(ComposeUiNode, composer, measurePolicy, composer, localMap)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, j_2.c(ComposeUiNode, composer, compositeKeyHash, composer) as ComposeUiNode.(Modifier) -> Unit)
                    // The message takes the remaining row width, leaving the spinner or the button
                    // at its own size.
                    val messageModifier: Modifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                    val message: String = it.visuals.message
                    TextComponents.StyledText(0, 0, 1008, colorResource(R.color.zf_core_white, composer, 0), 0L, 0L, composer, messageModifier, null, TextAlign.Start, null, message)
                    // A snackbar with no action label shows a white progress spinner instead of an
                    // action button. Each case has its own replace group key, so switching between
                    // them swaps the content rather than reusing it.
                    if (it.visuals.actionLabel == null) {
                        composer.startReplaceGroup(1347677803)
                        CircularProgressIndicator(Modifier.padding(start = dimensionResource(R.dimen.zf_core_8dp, composer, 0)).size(dimensionResource(R.dimen.zf_core_20dp, composer, 0)), colorResource(R.color.zf_core_white, composer, 0), dimensionResource(R.dimen.zf_core_2dp, composer, 0), 0L, 0, 0.0f, composer, 0, 56)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1348274057)
                        // The action is remembered per SnackbarData, so a new snackbar gets a new
                        // action, while recomposing the same one keeps it.
                        val isChanged = composer.changed(it)
                        var onAction: Any? = composer.rememberedValue()
                        if (isChanged || onAction == Composer.Empty) {
                            onAction = d0_2(it, 8)
                            composer.updateRememberedValue(onAction)
                        }

                        // The button's label content is built from the same SnackbarData as the
                        // action.
                        TextButton(onAction as () -> Unit, null, false, null, null, null, null, null, null, rememberComposableLambda(916933436, true, SnackbarActionButtonContent(it), composer, 54), composer, 805306368, 510)
                        composer.endReplaceGroup()
                    }

                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // The signature screen content is wrapped in CoreComposeTheme.
                val activity: SignatureActivity = payload as SignatureActivity
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(809289407, changed, -1, "com.zoho.invoice.settings.preferences.SignatureActivity.onCreate.<anonymous> (SignatureActivity.kt:88)")
                    }

                    CoreComposeTheme(false, rememberComposableLambda(-832711942, true, ab_2(activity, 1), composer, 54), composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any screenId other than 0, 1 or 2 lands here, so the payload must then be a
                // ScanningPreferenceFragment.
                val fragment: ScanningPreferenceFragment = payload as ScanningPreferenceFragment
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1340931117, changed, -1, "settings.ScanningPreferenceFragment.onCreateView.<anonymous>.<anonymous> (ScanningPreferenceFragment.kt:48)")
                    }

                    // The scanning preferences screen uses RetailInvoiceComposeTheme, not
                    // CoreComposeTheme like the signature screen.
                    RetailInvoiceComposeTheme(false, rememberComposableLambda(1147708648, true, k(fragment, 2), composer, 54), composer, 48)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
