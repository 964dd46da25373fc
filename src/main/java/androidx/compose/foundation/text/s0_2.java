/*
 * Runs one of three composable bodies, picked by the kind in field a, for the object captured in
 * field b. Each body reads the Compose changed bitmask to decide whether to run or skip. It wraps
 * the work in trace events only while tracing is active. It then remembers its callbacks in the
 * composer's slot table and passes them to a screen composable. Both bottom-sheet bodies rebuild
 * their callbacks when the captured sheet instance changes. The state-backed body builds its
 * callback once, on first composition, and keeps it.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.SelectionRegistrar;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.SaverScope;

import checkout.loyalty.ui.screen.OtpVerificationScreenKtKt;
import checkout.ui.CustomerAccountPaymentConfirmationBS;
import checkout.ui.CheckoutActionFunction;

import com.zoho.finance.module.custommodule.creation.ui.BooleanStateAction;
import com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheet;
import com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheetKt;

import custommodule.common.ui.CMNavigationBackButtonsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vellaTor.viewmodel.VellaTorViewModel;

// Merged lambda bodies; field a selects the body that invoke runs.
public final class s0_2 implements Function2 {
    /**
     * Kind selector, fixed at construction: 1 and 2 have their own bodies, and every other value
     * runs the super-admin warning body.
     */
    public final int a;
    /**
     * Captured target, whose runtime type must match the kind: a
     * CustomerAccountPaymentConfirmationBS for 1, a MutableState for 2, and a
     * MarkAsSuperAdminBottomSheet otherwise. Any mismatch fails with ClassCastException inside
     * invoke.
     */
    public final Object b;

    /**
     * Argument order is target first, then kind, which is the reverse of how the fields are
     * assigned.
     */
    public s0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 is always the Composer and p2 the boxed changed bitmask, and every branch returns
        // Unit.
        switch (this.a) {
            // Case 0 (Compose's text selection saver, under its obfuscated name) only the
            // library's own code could run; it was dropped.
            case 1:
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The first argument is false only when the low two bits equal 2. For example, p2
                // = 2 gives false, so the composer may skip, while p2 = 0 gives true and the body
                // runs. Bit 0 is passed along as the second argument.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The trace string is built only when tracing is on, so normal composition
                    // pays nothing for it.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-757494300, intValue, -1, "checkout.ui.CustomerAccountPaymentConfirmationBS.onCreateView.<anonymous>.<anonymous>.<anonymous> (CustomerAccountPaymentConfirmationBS.kt:58)");
                    }
                    CustomerAccountPaymentConfirmationBS customerAccountPaymentConfirmationBS = (CustomerAccountPaymentConfirmationBS) this.b;
                    VellaTorViewModel viewModel = customerAccountPaymentConfirmationBS.getViewModel();
                    String str = (String) customerAccountPaymentConfirmationBS.getAmountTextLazy().getValue();
                    // The remembered callback is keyed to the sheet instance, so a new fragment
                    // gets a fresh closure instead of one holding the old fragment.
                    boolean changedInstance = composer.changedInstance(customerAccountPaymentConfirmationBS);
                    Object rememberedValue = composer.rememberedValue();
                    // Empty marks the first composition, when the slot holds nothing yet.
                    // Remembered values are read in slot order, so swapping these two remember
                    // blocks would hand each callback the other's slot.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new q2_2(customerAccountPaymentConfirmationBS, 5);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    boolean changedInstance2 = composer.changedInstance(customerAccountPaymentConfirmationBS);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new CheckoutActionFunction(customerAccountPaymentConfirmationBS, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // The amount text comes from the fragment's lazy value. It is read on every
                    // run and not remembered.
                    OtpVerificationScreenKtKt.OtpVerificationBSScreen(null, viewModel, str, function0, (Function1) rememberedValue2, composer, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the previous output of this group untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(955894922, intValue2, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:303)");
                    }
                    // The state captured by the enclosing screen. The remembered action closes
                    // over it.
                    MutableState mutableState = (MutableState) this.b;
                    Object rememberedValue3 = composer2.rememberedValue();
                    // There is no instance key here, so the action is built once on first
                    // composition and reused for as long as this group lives.
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new BooleanStateAction(mutableState, 0);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // The remembered action becomes the back button's click handler.
                    CMNavigationBackButtonsKt.NavigationBackButton((Function0) rememberedValue3, composer2, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) p1;
                int intValue3 = (Integer) p2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1965364186, intValue3, -1, "com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheet.onCreateView.<anonymous>.<anonymous>.<anonymous> (MarkAsSuperAdminBottomSheet.kt:63)");
                    }
                    // The sheet whose callbacks and message feed the warning composable.
                    MarkAsSuperAdminBottomSheet markAsSuperAdminBottomSheet = (MarkAsSuperAdminBottomSheet) this.b;
                    boolean changedInstance3 = composer3.changedInstance(markAsSuperAdminBottomSheet);
                    Object rememberedValue4 = composer3.rememberedValue();
                    // This is the same instance-keyed remember as above. A different sheet
                    // instance rebuilds the callback.
                    if (changedInstance3 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new q2_2(markAsSuperAdminBottomSheet, 13);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Function0 function02 = (Function0) rememberedValue4;
                    boolean changedInstance4 = composer3.changedInstance(markAsSuperAdminBottomSheet);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changedInstance4 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        // Kind 13 of t0_2 calls dismiss on this sheet, so this second callback
                        // closes the warning sheet.
                        rememberedValue5 = new t0_2(markAsSuperAdminBottomSheet, 13);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    // The message is read from the sheet on each run. The two remembered callbacks
                    // go in first and second position.
                    MarkAsSuperAdminBottomSheetKt.MarkAsSuperAdminWarningBottomSheet(function02, (Function0) rememberedValue5, markAsSuperAdminBottomSheet.getMessage(), composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
