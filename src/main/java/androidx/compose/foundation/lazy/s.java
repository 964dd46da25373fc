package androidx.compose.foundation.lazy;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.ui.text.SaversKt;

import com.stripe.android.model.CardBrand;
import com.stripe.android.networking.StripeApiRepository;
import com.stripe.android.paymentelement.confirmation.ConfirmationHandler;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.ui.CommonTextFieldKt;
import com.stripe.android.ui.core.elements.CardDetailsElement;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind chosen at construction selects the body to run.
public final class s implements Function1 {
    public final int a;

    public s(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // No target is stored, so each kind is a fixed mapping of its argument. Kinds 0 to 6 cast
        // to the type their helper expects. Any other kind, not only 7, reads from an
        // ExpenseUIState.
        switch (this.a) {
            case 0:
                return LazyListScope.b((Integer) value);
            case 1:
                return Boolean.TRUE; // every sheet value change is confirmed
            case 2:
                return SaversKt.J(value);
            case 3:
                return StripeApiRepository.c((Result) value);
            case 4:
                return PaymentSheetViewModel.o((ConfirmationHandler.State) value);
            case 5:
                return CommonTextFieldKt.c((String) value);
            case 6:
                return CardDetailsElement.b((CardBrand) value);
            default:
                // Throws NullPointerException when taxDetails is null.
                return ((ExpenseUIState) value).getExpenseData().getTaxTreatmentFormatted();
        }
    }
}
