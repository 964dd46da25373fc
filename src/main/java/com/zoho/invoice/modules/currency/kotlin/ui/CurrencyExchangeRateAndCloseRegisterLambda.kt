package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.camera2.internal.p2_2
import androidx.camera.video.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.colorspace.l
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.stripe.android.paymentsheet.b_2
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import compose.components.ButtonComponents
import register.closeRegister.ui.viewmodel.CloseRegisterUiState
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel

// Mode 0 draws the exchange rate list header, mode 1 the close register bottom bar.
class CurrencyExchangeRateAndCloseRegisterLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke; set only by the constructors, 0 for the header and 1 for the
     * bottom bar.
     */
    @JvmField val mode: Int
    @JvmField val subject: Any?
    @JvmField val extra: Any?
    @JvmField val state: State<*>

    /**
     * Mode 0: subject holds the title, extra the add callback, and state the exchange rate list
     * whose emptiness picks the background.
     */
    constructor(title: String, onAddExchangeRate: () -> Unit, uiData: State<List<*>>) {
        mode = 0
        subject = title
        extra = onAddExchangeRate
        state = uiData
    }

    /**
     * Mode 1: subject holds the view model, state the UI state and extra the action state. The
     * fields are shared, so their meaning depends on mode.
     */
    constructor(viewModel: CloseRegisterViewModel, uiState: State<CloseRegisterUiState>, actionState: MutableState<*>) {
        mode = 1
        subject = viewModel
        state = uiState
        extra = actionState
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                val title = subject as String
                val onAddExchangeRate = extra as Function0<*>
                // Masked bits equal to 2 mean the caller reports nothing changed, so the body may
                // be skipped. Bit 0 is passed on as the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-191642627, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen.<anonymous> (CurrencyExchangeRateListScreen.kt:155)")
                    }
                    // For a title "USD" this gives "USD - " followed by the localized exchange
                    // rate label.
                    val header = p2_2.f(title, " - ", stringResource(R.string.zohoinvoice_android_invoice_exchangerate, composer, 0))
                    val groupKey: Int
                    val colorId: Int
                    // An empty list draws a white header and a non-empty one the creation-info
                    // colour. Each branch has its own group key so the composer can tell them
                    // apart.
                    if ((state.value as List<*>).isEmpty()) {
                        groupKey = 515035580
                        colorId = R.color.zb_white
                    } else {
                        groupKey = 515036779
                        colorId = R.color.zb_org_creation_info_bg
                    }
                    val backgroundColor = l.c(composer, groupKey, colorId, composer, 0)
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The click wrapper is rebuilt only on first composition or when
                    // onAddExchangeRate changes. Otherwise the same instance is reused across
                    // recompositions.
                    val actionChanged = composer.changed(onAddExchangeRate)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === Composer.Empty) {
                        onClick = DelegatingAction(onAddExchangeRate, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    VerticalSpacer.HeaderBar(null, backgroundColor, header, true, centerHorizontally, null, null, onClick as Function0<*>, composer, 27648, 97)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val viewModel = subject as CloseRegisterViewModel
                val actionState = extra as MutableState<*>
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-106121471, changed, -1, "register.closeRegister.ui.screen.CloseRegisterScreen.<anonymous> (CloseRegisterScreen.kt:224)")
                    }
                    // Registers waiting for approval show no close button.
                    if (viewModel.isApprovalEnabled && (state.value as CloseRegisterUiState).cashFlowSummary?.status == "pending_approval") {
                        // An empty group keeps the start/end pairing balanced with the
                        // endReplaceGroup below when no button is drawn.
                        composer.startReplaceGroup(-378436095)
                    } else {
                        composer.startReplaceGroup(-368618581)
                        // No bar is drawn while loading. The empty branch reuses the key of the
                        // pending-approval empty group.
                        if (!(state.value as CloseRegisterUiState).loadState.isLoading()) {
                            composer.startReplaceGroup(-368550784)
                            val barModifier = Modifier.background(colorResource(R.color.zr_bottom_bar_bg, composer, 0))
                            // The background is applied before the insets and fixed padding, so it
                            // runs under the horizontal and bottom system bars while the button
                            // stays clear of them.
                            val safeDrawing = WindowInsets.safeDrawing
                            val paddedModifier = barModifier
                                .windowInsetsPadding(safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))
                                .padding(vertical = dimensionResource(R.dimen.zb_dimen_20dp, composer, 0))
                                .padding(horizontal = dimensionResource(R.dimen.dp16, composer, 0))
                            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materializedModifier = composer.materialize(paddedModifier)
                            val nodeCompanion = ComposeUiNode.Companion
                            val constructor = nodeCompanion.Constructor
                            // Emitting a layout node needs an applier. invalidApplier throws when
                            // there is none.
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            // On first composition a new Box node is created; on recomposition the
                            // existing node is reused. endNode below closes it.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(constructor)
                            } else {
                                composer.useNode()
                            }
                            val updater = Updater<ComposeUiNode>(composer)
                            // Measure policy, composition locals and the materialized modifier
                            // must be set on the node before its child button is emitted.
                            f4_2.g(nodeCompanion, composer, measurePolicy, composer, localMap)
                            updater.set(materializedModifier, j_2.c(nodeCompanion, composer, compositeKeyHash, composer))
                            val buttonModifier = Modifier.fillMaxWidth()
                            val label = stringResource(R.string.zb_close_register, composer, 0)
                            val buttonColor = colorResource(R.color.zb_red_button_color, composer, 0)
                            // The close callback is keyed on the view model instance only and is
                            // rebuilt when that instance changes.
                            val viewModelChanged = composer.changedInstance(viewModel)
                            var onClose = composer.rememberedValue()
                            if (viewModelChanged || onClose === Composer.Empty) {
                                onClose = b_2(1, viewModel, actionState)
                                composer.updateRememberedValue(onClose)
                            }
                            ButtonComponents.ActionButton(buttonModifier, label, false, false, buttonColor, onClose as Function0<*>, composer, 6, 12)
                            composer.endNode()
                        } else {
                            composer.startReplaceGroup(-378436095)
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes whichever of the two outer replace groups was started above.
                    composer.endReplaceGroup()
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
