package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.ui.input.indirect.IndirectPointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextLayoutResult;

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsUiState;

import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.lpmfoundations.paymentmethod.PaymentMethodMetadata;
import com.stripe.android.paymentsheet.CustomerStateHolder;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInitialVisibilityTrackerData;
import com.stripe.android.paymentsheet.ui.NewPaymentMethodTabLayoutUIKt;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.uicore.elements.AddressElement;
import com.stripe.android.uicore.elements.AutocompleteAddressController;
import com.stripe.android.uicore.forms.FormFieldEntry;
import com.stripe.hardware.paymentcollection.Disposition;
import com.stripe.transaction.coordinator.TransactionCoordinator;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineDispatcher;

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
            case 0: return IndirectPointerInputEventSmoother.b((IndirectPointerInputChange) value);
            case 1: return BasicTextFieldKt.o((TextLayoutResult) value);
            case 2: return CarouselKt.k((SemanticsPropertyReceiver) value);
            // This branch and selectors 10 and 11 dereference the argument directly, so a null
            // argument throws NullPointerException there.
            case 3: return ((CashTransactionDetailsUiState) value).baseApiState.value;
            case 4: return CustomerSheetViewModel.i((PrimaryButton.State) value);
            case 5: return InlineSignupViewModel.b((FormFieldEntry) value);
            case 6: return ((CustomerStateHolder.Companion) null).a((PaymentMethodMetadata) value);
            case 7: return NewPaymentMethodTabLayoutUIKt.a((AddPaymentMethodInitialVisibilityTrackerData) value);
            case 8: return AutocompleteAddressController.c((AddressElement) value);
            case 9: return TransactionCoordinator.r((Disposition) value);
            case 10: return ((ExpenseUIState) value).getExpenseData().getTaxExemptionCode();
            case 11: return ((ExpenseCreationState) value).getExpenseLineItemData().getExpenseAccountName();
            // Selectors from 12 up, and negative ones, land here.
            default: return ((CoroutineDispatcher.Key) null).a((CoroutineContext.Element) value);
        }
    }
}
