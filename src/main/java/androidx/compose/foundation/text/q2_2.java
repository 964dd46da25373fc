package androidx.compose.foundation.text;

import androidx.compose.runtime.State;

import app.emailpreference.ContactPreferenceState;

import checkout.ui.CustomerAccountPaymentConfirmationBS;

import com.zoho.invoice.modules.users.ui.MarkAsSuperAdminBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// No-argument callbacks bound to b; a selects the body that invoke runs.
public final class q2_2 implements Function0 {
    public final int a;
    public final Object b;

    public q2_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 5:
                // The customer's OTP was verified: the payment result goes to the caller and the
                // sheet closes.
                ((CustomerAccountPaymentConfirmationBS) this.b).sendResultAndDismiss();
                return Unit.INSTANCE;
            case 13: {
                // Assign on the super admin warning: the caller's action runs, then the sheet
                // closes.
                MarkAsSuperAdminBottomSheet sheet = (MarkAsSuperAdminBottomSheet) this.b;
                sheet.getOnMorePlansClick().invoke();
                sheet.dismiss();
                return Unit.INSTANCE;
            }
            case 15:
                // The sender email save button shows its loader while the save request runs.
                return Boolean.valueOf(((State) this.b).getValue() instanceof ContactPreferenceState.Loading);
            default:
                throw new IllegalArgumentException("q2_2 has no body of kind " + this.a);
        }
    }
}
