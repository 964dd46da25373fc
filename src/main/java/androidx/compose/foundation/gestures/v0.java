package androidx.compose.foundation.gestures;

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState;

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.jvm.functions.Function1;

import app.expense.state.ExpenseCreationState;

/**
 * One-argument callback whose selector fixes both the branch and the type the argument must have.
 */
public final class v0 implements Function1 {
    public final  int  a;

    public  v0(int selector) {
        this.a = selector;
    }

    @Override
    public final Object  invoke(Object  value) {
        // Each branch casts the argument to its own type, so a value of the wrong type throws
        // ClassCastException.
        switch (this.a) {
            // Kinds 0, 1, 2, 4, 5, 7, 8, 9 and the default (library internals under obfuscated
            // names: AddPaymentMethodInitialVisibilityTrackerData, AutocompleteAddressController,
            // BasicTextFieldKt, CarouselKt, CustomerSheetViewModel,
            // IndirectPointerInputEventSmoother, InlineSignupViewModel, Key,
            // TransactionCoordinator) only the libraries' own code could run; they were dropped.
            // This branch and selectors 10 and 11 dereference the argument directly, so a null
            // argument throws NullPointerException there.
            // Kind 6 (Stripe's CustomerStateHolder, a payment sheet's internals) was dropped too. Kind 3 is the cash
            // transaction details' loading flag, which CashTransactionDetailsFragment observes.
            case 3: return ((CashTransactionDetailsUiState) value).getBaseApiState().isLoading();
            case 10: return ((ExpenseUIState) value).getExpenseData().getTaxExemptionCode();
            case 11: return ((ExpenseCreationState) value).getExpenseLineItemData().getExpenseAccountName();
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
