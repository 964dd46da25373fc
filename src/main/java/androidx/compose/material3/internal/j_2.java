/*
 * Zero-argument callback holding two captured objects whose roles depend on kind. Kind 3 reads a
 * validation state and reports whether a field key has errors, and kind 4 runs two callbacks in
 * turn. Kind 5 opens a transaction-type picker from an e-way-bill activity, and the default
 * chooses between back navigation and an error state on an expense screen.
 */
package androidx.compose.material3.internal;

import android.os.Bundle;

import com.zoho.finance.core.custommodules.model.CustomModuleFieldValidationState;
import com.zoho.invoice.model.ewaybills.TransactionTypesDetails;
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity;
import com.zoho.invoice.modules.newEWayBills.kotlin.spinner.transactionTypes.TransactionTypeSpinnerBottomSheet;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState;

import expense.intent.ExpenseEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j_2 implements Function0 {
    public final int kind;
    public final Object second;
    public final Object third;

    public j_2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.third;
        switch (i) {
            // Kinds 0 to 2 (Material's anchored-drag state, the payment SDK's network client and
            // BECS debit widget, under their obfuscated names) only the libraries' own code could
            // run; they were dropped.
            case 3:
                // The validation state is pulled from the supplier on every call, so the result
                // follows the current errors; the third object is the field key that is looked up.
                return Boolean.valueOf(((CustomModuleFieldValidationState) ((Function0) obj).invoke()).errors.containsKey((String) obj2));
            // The two callbacks run in capture order, and if the first one throws, the second does
            // not run.
            case 4:
                ((Function0) obj).invoke();
                ((Function0) obj2).invoke();
                return Unit.INSTANCE;
            case 5:
                String transactionTypeFormatted = ((TransactionTypesDetails) obj2).getTransactionTypeFormatted();
                // If the second object is not a CreateEWayBillActivity, or it has no fragment
                // manager, no sheet is created and the call only returns Unit.
                boolean z = obj instanceof CreateEWayBillActivity;
                CreateEWayBillActivity createEWayBillActivity = null;
                if (!z) {
                    obj = null;
                }
                CreateEWayBillActivity createEWayBillActivity2 = (CreateEWayBillActivity) obj;
                if ((createEWayBillActivity2 != null ? createEWayBillActivity2.getSupportFragmentManager() : null) != null) {
                    Bundle bundle = new Bundle();
                    String str = "";
                    // A null formatted type is stored as an empty string, so the sheet always
                    // receives a selectedFilter argument.
                    if (transactionTypeFormatted != null) {
                        str = transactionTypeFormatted;
                    }
                    bundle.putString("selectedFilter", str);
                    TransactionTypeSpinnerBottomSheet transactionTypeSpinnerBottomSheet = new TransactionTypeSpinnerBottomSheet();
                    transactionTypeSpinnerBottomSheet.setArguments(bundle);
                    Object obj3 = obj;
                    if (z) {
                        createEWayBillActivity = (CreateEWayBillActivity) obj3;
                    }
                    if (createEWayBillActivity != null) {
                        transactionTypeSpinnerBottomSheet.show(createEWayBillActivity.getSupportFragmentManager(), "");
                    }
                }
                return Unit.INSTANCE;
            default:
                // Only the edit-page source navigates back. Any other source, including null, sets
                // the view model state to errorState instead.
                if (((ExpenseUIState.NetworkSource) obj) == ExpenseUIState.NetworkSource.EXPENSE_EDIT_PAGE) {
                    ((ExpenseFragment) obj2).handleBackNavigation();
                } else {
                    ((ExpenseFragment) obj2).getViewModel().onAction(new ExpenseEvent.SetState("errorState"));
                }
                return Unit.INSTANCE;
        }
    }
}
