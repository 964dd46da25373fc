/*
 * One Function2 class holds three unrelated composable bodies. Each case takes its two inputs from
 * the untyped captured fields. Case 0 draws a custom top bar titled with a table row's title. Case
 * 1 shows the reject-reason bottom sheet for a detail view model. Any other index shows the
 * shipping party information bottom sheet, filled from a Details object. Every case has the same
 * shape: check the changed flags, emit trace events when tracing, remember callbacks keyed on
 * their inputs, call one composable, or skip to the group end when nothing needs to run.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.finance.commentsandhistory.ui.StateToggleAction;
import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.CustomLayoutKt;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;
import com.zoho.invoice.modules.transactions.common.create.FragmentActionFunction;
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationBottomSheetKt;
import com.zoho.invoice.modules.transactions.common.create.handlers.ShippingPartyInformationUI;

import customtable.model.TableRowData;
import components.BottomSheetState2;
import custommodule.common.ui.RejectReasonBottomSheetKt;
import unnamed.CallbackLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda implements Function2 {
    // Selects which of the composable bodies below runs
    public final int caseIndex;
    /**
     * Its type depends on caseIndex: TableRowData for 0, CustomModuleDetailViewModel for 1,
     * Details for any other value. Details may be null. A value of the wrong type makes invoke
     * throw ClassCastException.
     */
    public final Object captured1;
    /**
     * Its type depends on caseIndex: MutableState for 0, BottomSheetState2 for 1,
     * BaseTransactionsFragment for any other value.
     */
    public final Object captured2;

    public ComposableContentLambda(int caseIndex, Object captured1, Object captured2) {
        this.caseIndex = caseIndex;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.caseIndex) {
            case 0: {
                TableRowData tableRowData = (TableRowData) this.captured1;
                MutableState mutableState = (MutableState) this.captured2;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Skips only when the low two flag bits equal 2, meaning no change is reported,
                // and skipping is allowed; otherwise the top bar is emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-542451407, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomFieldTableRowCreationScreen.<anonymous>.<anonymous> (CustomModuleTableRowFormScreen.kt:139)");
                    }
                    Modifier.Companion companion = Modifier.Companion;
                    long colorResource = ColorResources_androidKt.colorResource(R.color.zb_cm_creation_gradient_color, composer, 0);
                    Alignment.Horizontal horizontal = Alignment.Companion.getCenterHorizontally();
                    // A null title is shown as an empty string rather than passed on as null.
                    String str = tableRowData.title;
                    if (str == null) {
                        str = "";
                    }
                    // Remembering the composable lambda keeps one instance across recompositions,
                    // so the top bar's inner content is not rebuilt each time this body runs.
                    ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-966518835, true, new androidx.compose.foundation.text.s0_2(mutableState, 2), composer, 54);
                    Object rememberedValue = composer.rememberedValue();
                    // No key is checked here. The action is created only when the slot is empty,
                    // on first composition, and the stored one is reused after that.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateToggleAction(mutableState, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    CustomLayoutKt.CustomTopBar(companion, colorResource, str, true, horizontal, null, (Function2) rememberComposableLambda, (Function0) rememberedValue, composer, 906190854, 196);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) this.captured1;
                BottomSheetState2 bottomSheetState = (BottomSheetState2) this.captured2;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1765659032, intValue, -1, "com.zoho.finance.module.custommodule.details.ui.HandleMenuActions.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:1617)");
                    }
                    // The sheet's Function1 argument is keyed only on the view model's identity.
                    boolean changedInstance = composer.changedInstance(customModuleDetailViewModel);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.compose.foundation.layout.SwitchingFunction1(customModuleDetailViewModel, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    // The bitwise OR, not ||, makes both checks run. Each changed call reads and
                    // updates its own slot, so short-circuiting would misalign later comparisons.
                    // The sheet state is compared by equality, the view model by identity.
                    boolean changed = composer.changed(bottomSheetState) | composer.changedInstance(customModuleDetailViewModel);
                    // This reads the next remembered slot, after the first one. The two remember
                    // blocks must keep this order on every composition, or each would read the
                    // other's stored value.
                    Object rememberedAction = composer.rememberedValue();
                    if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new CallbackLambda(4, bottomSheetState, customModuleDetailViewModel);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    RejectReasonBottomSheetKt.showRejectReasonSheet((Function0) rememberedAction, function1, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // details may be null here. Each shipping field then becomes null and falls back
                // to an empty string below.
                Details details = (Details) this.captured1;
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) this.captured2;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-613729921, intValue, -1, "com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment.setUpShippingPartyTaxInfoLayout.<anonymous>.<anonymous>.<anonymous> (BaseTransactionsFragment.kt:8340)");
                    }
                    String shippingGSTNo = details != null ? details.getShippingGSTNo() : null;
                    String shippingLegalName = details != null ? details.getShippingLegalName() : null;
                    String shippingTraderName = details != null ? details.getShippingTraderName() : null;
                    // This is rebuilt every time the body runs. For example, details with only a
                    // legal name "X" give the UI values "", "X" and "".
                    ShippingPartyInformationUI shippingPartyInformationUI = new ShippingPartyInformationUI(shippingGSTNo == null ? "" : shippingGSTNo, shippingLegalName == null ? "" : shippingLegalName, shippingTraderName != null ? shippingTraderName : "");
                    // Both remembered callbacks are keyed on the same fragment identity, so a new
                    // fragment rebuilds both. Each remember reads its own slot, in this order.
                    boolean changedInstance = composer.changedInstance(baseTransactionsFragment);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new androidx.compose.foundation.layout.e0_2(baseTransactionsFragment, 13);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    boolean changedInstanceForAction = composer.changedInstance(baseTransactionsFragment);
                    Object rememberedAction = composer.rememberedValue();
                    if (changedInstanceForAction || rememberedAction == Composer.Companion.getEmpty()) {
                        rememberedAction = new FragmentActionFunction(baseTransactionsFragment, 0);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    ShippingPartyInformationBottomSheetKt.ShippingPartyInformationBottomSheet(shippingPartyInformationUI, false, function1, (Function0) rememberedAction, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
