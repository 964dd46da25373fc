package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.b0
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.contextmenu.internal.k
import androidx.compose.foundation.text.input.internal.l1_2
import androidx.compose.foundation.text.selection.h1_2
import androidx.compose.foundation.text.u0_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.input.ImeAction
import com.stripe.android.paymentsheet.ui.i2
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.creation.ui.DialogVisibilityAction
import com.zoho.invoice.compose.components.CustomEditTextKt2
import com.zoho.invoice.compose.components.OptionGroup
import com.zoho.invoice.modules.currency.kotlin.ui.MenuExpandToggle
import com.zoho.invoice.settings.preferences.StateUpdateAction
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel
import app.transaction.TransactionSortHelper

/**
 * Screen body for adding a sender email preference, invoked with the scaffold's inner padding.
 * While the UI state is ContactPreferenceState2 it submits instead of showing the form; otherwise
 * it draws a scrolling form with name and sender email fields, plus at most one bottom sheet.
 */
class AddNewSenderEmailPreferenceContent2(val uiState: State<ContactPreferenceState>, val sheetState: MutableState<Boolean>, val userData: ContactPreferenceViewModel, val onBack: () -> Unit, val emailAddress: MutableState<String>, val validationStates: List<MutableState<Boolean>>, val showDomainSheet: MutableState<Boolean>, val senderEmailValue: MutableState<String>, val domainList: java.util.ArrayList<String>, val showErrorSheet: MutableState<Boolean>) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, i: Int) {
        var flags = i
        // innerPadding is the only parameter tracked here. When the caller gave no stability bits,
        // they are set from composer.changed: 4 means changed, 2 means same.
        if ((flags and 6) == 0) {
            flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Skips the whole body only when innerPadding is known unchanged and the composer allows
        // skipping; otherwise the body recomposes in full.
        if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1979885040, flags, -1, "com.zoho.modules.settings.senderEmailPreference.ui.AddNewSenderEmailPreference.<anonymous> (AddNewSenderEmailPreference.kt:151)")
            }
            val paddedModifier = Modifier.padding(innerPadding).fillMaxHeight()
            val companion = Alignment.Companion
            val measurePolicyMaybeCachedBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(companion.TopStart, false)
            val iHashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterializeModifier = composer.materializeModifier(paddedModifier)
            val uiNodeCompanion = ComposeUiNode.Companion
            val composableLambda = uiNodeCompanion.Constructor
            // A layout node can only be emitted with an applier attached.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // The first composition creates the node; later recompositions reuse the node already
            // in the slot table.
            if (composer.inserting) {
                composer.createNode(composableLambda)
            } else {
                composer.useNode()
            }
            val updaterComposer = Updater.constructor_impl(composer)
            f4_2.g(uiNodeCompanion, updaterComposer, measurePolicyMaybeCachedBoxMeasurePolicy, updaterComposer, currentCompositionLocalMap)
            Updater.set_impl_2(updaterComposer, modifierMaterializeModifier, j_2.c(uiNodeCompanion, updaterComposer, iHashCode, updaterComposer))
            val boxScopeInstance = BoxScopeInstance
            // submitSenderEmail runs every time this branch composes while the state stays
            // ContactPreferenceState2. The empty group keeps group positions matching the form
            // branch.
            if (uiState.value is ContactPreferenceState.ContactPreferenceState2) {
                composer.startReplaceGroup(1017657619)
                composer.endReplaceGroup()
                submitSenderEmail(sheetState, userData, onBack)
            } else {
                composer.startReplaceGroup(1017865288)
                val modifierVerticalScroll = Modifier.verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
                val arrangement = Arrangement
                val measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, companion.Start, composer, 0)
                val iHashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                val modifierMaterializeModifier2 = composer.materializeModifier(modifierVerticalScroll)
                val composableLambda2 = uiNodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composableLambda2)
                } else {
                    composer.useNode()
                }
                val updaterComposer2 = Updater.constructor_impl(composer)
                f4_2.g(uiNodeCompanion, updaterComposer2, measurePolicyColumnMeasurePolicy, updaterComposer2, currentCompositionLocalMap2)
                Updater.set_impl_2(updaterComposer2, modifierMaterializeModifier2, j_2.c(uiNodeCompanion, updaterComposer2, iHashCode2, updaterComposer2))
                val columnScopeInstance = ColumnScopeInstance
                val nameFieldModifier = Modifier.padding(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_16dp, composer, 0))
                val strStringResource = StringResources_androidKt.stringResource(R.string.name, composer, 0)
                val value = emailAddress.value
                // validationStates[0] drives the name error. A missing entry counts as valid, so a
                // short list shows no error rather than throwing.
                val nameValidation = validationStates.getOrNull(0)
                val nameError = nameValidation != null && !nameValidation.value
                val nameValidation2 = validationStates.getOrNull(0)
                val strStringResource2: String?
                if (nameValidation2 != null && !nameValidation2.value) {
                    strStringResource2 = TransactionSortHelper.stringResource(composer, 646906576, R.string.zohoinvoice_android_customer_errormsg_name, composer, 0)
                } else {
                    composer.startReplaceGroup(-1420662160)
                    composer.endReplaceGroup()
                    strStringResource2 = null
                }
                val imeActionNext = ImeAction.Next
                // Remembered with no keys, so the lambda keeps the showDomainSheet instance from
                // the first composition. Later calls must pass the same MutableState instances or
                // the callbacks act on stale state.
                var next = composer.rememberedValue()
                val companion3 = Composer.Companion
                val empty = companion3.Empty
                if (next === empty) {
                    next = u0_2(showDomainSheet, 2)
                    composer.updateRememberedValue(next)
                }
                val onNext = next as KeyboardActionScope.() -> Unit
                val keyboardActions = KeyboardActions(onNext = onNext)
                val textFieldColors = CustomEditTextKt2.textFieldColors(composer)
                val companion4 = Color.Companion
                val transparent = companion4.Transparent
                // The name field is drawn without a container background.
                val transparentFieldColors = textFieldColors.copy(focusedContainerColor = companion4.Transparent, unfocusedContainerColor = transparent)
                var next2 = composer.rememberedValue()
                if (next2 === companion3.Empty) {
                    // The name field reads emailAddress.value and gets its change handler built
                    // from emailAddress.
                    next2 = b0(emailAddress, 13)
                    composer.updateRememberedValue(next2)
                }
                CustomEditTextKt2.CustomEditText(nameFieldModifier, null, strStringResource, null, null, true, 0, 0, false, 0L, null, 0, null, false, nameError, value, null, strStringResource2, null, imeActionNext, 0, keyboardActions, transparentFieldColors, 0, next2 as Function1<String, Unit>, composer, 196608, 0, 196614, 19562458)
                // Second, non-scrolling column with 16dp-resource padding that holds the sender
                // email selector and its sheets.
                val emailColumnModifier = Modifier.padding(PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_16dp, composer, 0))
                val measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.Top, companion.Start, composer, 0)
                val iHashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                val modifierMaterializeModifier3 = composer.materializeModifier(emailColumnModifier)
                val composableLambda3 = uiNodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(composableLambda3)
                } else {
                    composer.useNode()
                }
                val updaterComposer3 = Updater.constructor_impl(composer)
                f4_2.g(uiNodeCompanion, updaterComposer3, measurePolicyColumnMeasurePolicy2, updaterComposer3, currentCompositionLocalMap3)
                Updater.set_impl_2(updaterComposer3, modifierMaterializeModifier3, j_2.c(uiNodeCompanion, updaterComposer3, iHashCode3, updaterComposer3))
                val strStringResource3 = StringResources_androidKt.stringResource(R.string.online_paymentgateway_field_emailaddress, composer, 0)
                val fDimensionResource = PrimitiveResources_androidKt.dimensionResource(R.dimen.dp_3, composer, 0)
                val fDimensionResource2 = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0)
                val fDimensionResource3 = PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0)
                // Order is start, top, end, bottom: start uses dp_3, while top, end and bottom all
                // use zf_size_12dp.
                val fieldPadding = PaddingValues(fDimensionResource, PrimitiveResources_androidKt.dimensionResource(R.dimen.zf_size_12dp, composer, 0), fDimensionResource2, fDimensionResource3)
                val value2 = senderEmailValue.value
                val strStringResource4 = StringResources_androidKt.stringResource(R.string.zb_choose_sender_email_address, composer, 0)
                // validationStates[1] drives the sender email error; as with the name, an absent
                // entry means no error.
                val emailValidation = validationStates.getOrNull(1)
                val strStringResource5: String?
                if (emailValidation != null && !emailValidation.value) {
                    strStringResource5 = TransactionSortHelper.stringResource(composer, 844384967, R.string.zohoinvoice_android_customer_errormsg_email, composer, 0)
                } else {
                    composer.startReplaceGroup(406201626)
                    composer.endReplaceGroup()
                    strStringResource5 = null
                }
                val theme = MaterialTheme
                val stable = MaterialTheme.`$stable`
                // bodyMedium is recolored to the theme's onSecondary.
                val textStyle = theme.getTypography(composer, stable).bodyMedium.copy(color = theme.getColorScheme(composer, stable).onSecondary)
                val shape = RoundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.zb_dimen_10dp, composer, 0))
                var next3 = composer.rememberedValue()
                if (next3 === companion3.Empty) {
                    next3 = k(senderEmailValue, 1)
                    composer.updateRememberedValue(next3)
                }
                val function0 = next3 as () -> Unit
                var next4 = composer.rememberedValue()
                if (next4 === companion3.Empty) {
                    next4 = DialogVisibilityAction(showDomainSheet, 2)
                    composer.updateRememberedValue(next4)
                }
                OptionGroup.SelectionField(null, strStringResource3, true, value2, strStringResource4, shape, strStringResource5, fieldPadding, 0L, textStyle, function0, next4 as () -> Unit, composer, 384, 54, 257)
                // The two sheets are mutually exclusive. The domain sheet wins, and the error
                // sheet can only appear while showDomainSheet is false.
                if (showDomainSheet.value) {
                    composer.startReplaceGroup(406768803)
                    val value3 = senderEmailValue.value
                    var next5 = composer.rememberedValue()
                    if (next5 === companion3.Empty) {
                        next5 = i2(showDomainSheet, 2)
                        composer.updateRememberedValue(next5)
                    }
                    val function02 = next5 as () -> Unit
                    var next6 = composer.rememberedValue()
                    if (next6 === companion3.Empty) {
                        next6 = h1_2(showErrorSheet, 12)
                        composer.updateRememberedValue(next6)
                    }
                    val function03 = next6 as () -> Unit
                    var next7 = composer.rememberedValue()
                    if (next7 === companion3.Empty) {
                        next7 = l1_2(8, senderEmailValue, showDomainSheet)
                        composer.updateRememberedValue(next7)
                    }
                    // Receives the domain list, a dismiss action, the current sender value, an
                    // action that opens the error sheet, and a selection callback built from
                    // senderEmailValue and showDomainSheet.
                    SelectUserBottomSheet(domainList, function02, value3, function03, next7 as Function1<String, Unit>, composer, 27696)
                    composer.endReplaceGroup()
                } else {
                    if (showErrorSheet.value) {
                        composer.startReplaceGroup(407488809)
                        var next8 = composer.rememberedValue()
                        if (next8 === companion3.Empty) {
                            next8 = MenuExpandToggle(showErrorSheet, 2)
                            composer.updateRememberedValue(next8)
                        }
                        val function04 = next8 as () -> Unit
                        var next9 = composer.rememberedValue()
                        if (next9 === companion3.Empty) {
                            next9 = StateUpdateAction(senderEmailValue, 1)
                            composer.updateRememberedValue(next9)
                        }
                        NewSenderEmailAddressSheet(function04, next9 as Function1<String, Unit>, composer, 54)
                    } else {
                        // Even when neither sheet is shown, a group is opened so the single
                        // endReplaceGroup below always has a matching start.
                        composer.startReplaceGroup(396866783)
                    }
                    composer.endReplaceGroup()
                }
                // Closes the email column and then the scrolling column, mirroring the order they
                // were started. Swapping or dropping one corrupts the node tree.
                composer.endNode()
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the outer Box opened at the top for both branches.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previously emitted content is kept as is.
            composer.skipToGroupEnd()
        }
    }
}
