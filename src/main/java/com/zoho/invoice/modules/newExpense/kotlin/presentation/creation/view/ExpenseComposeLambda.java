/*
 * Two-argument function whose meaning depends on classId. Kind 0 reads the arguments as an id and
 * a boolean and sends a switch-change event to an ExpenseFragment's view model. Kind 1 reads them
 * as a Composer and changed flags and shows the WhatsApp button for a PaymentLinks target. Any
 * other kind throws.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.model.payments.PaymentLinks;
import com.zoho.invoice.util.WhatsAppUtils;

import expense.intent.ExpenseEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpenseComposeLambda implements Function2 {
    public final int classId;
    public final Object target;

    public ExpenseComposeLambda(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Both arguments are unboxed before the event is built, so a null or mistyped
                // argument fails here, before the view model is reached.
                long longValue = ((Long) obj).longValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                ((ExpenseFragment) this.target).getViewModel().onAction(new ExpenseEvent.SwitchChanged(longValue, booleanValue));
                return Unit.INSTANCE;
            case 1: {
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The body can be skipped only when the two low bits equal 2; for example changed
                // 2 passes false and 0, so the composer may skip, while changed 3 passes true and
                // 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(184149289, changed, -1, "com.zoho.invoice.util.WhatsAppUtils.openWhatsApp.<anonymous>.<anonymous> (WhatsAppUtils.kt:93)");
                    }
                    WhatsAppUtils.Button.Show((PaymentLinks) this.target, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // The default kind (TaxRegistrationActivity's themed content, through a lambda class that only a
            // payment library's code names) could run nowhere here; it was dropped.
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.classId);
        }
    }
}
