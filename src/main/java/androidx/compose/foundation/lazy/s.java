package androidx.compose.foundation.lazy;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind chosen at construction selects the body to run. Kinds 0 and 2 to 6
// (Compose lazy-list and text-saver, Stripe API repository, payment sheet, text field and card
// details lambdas) were those libraries' own internals; nothing in the app builds this class with
// them, so they are dropped.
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
            case 1:
                return Boolean.TRUE; // every sheet value change is confirmed
            default:
                // Throws NullPointerException when taxDetails is null.
                return ((ExpenseUIState) value).getExpenseData().getTaxTreatmentFormatted();
        }
    }
}
