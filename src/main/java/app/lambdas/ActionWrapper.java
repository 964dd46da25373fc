/*
 * A single Function0 runs one of several captured actions, chosen by an integer kind, and casts
 * its two untyped captured values differently in each case. Kind 1 clears a boolean state and
 * sends an approve action to a custom-field view model. Kind 2 turns an autocomplete form's id and
 * text into an account-type spinner selection. Kind 3 asks a BaseActivity to show an exit
 * confirmation, and every other kind unregisters a broadcast receiver through a Bluetooth
 * repository's context. Each case returns Unit, and captured values of the wrong type for the kind
 * throw a ClassCastException when invoked.
 */
package app.lambdas;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CoaSpinnerSelection;
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem;
import com.zoho.invoice.modules.transactions.common.details.MultiActionDialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import accounts.form.AutoCompleteForm;

import repo.bluetooth.BluetoothRepositoryImpl;

public final class ActionWrapper implements Function0 {
    /**
     * Selects the branch in invoke. A value that has no case of its own, including 0, falls
     * through to the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionWrapper(int kind, Object o, Object o2) {
        this.kind = kind;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final Object invoke() {
        // The kind selects which captured action runs.
        switch (this.kind) {
            // Kind 0 was the Stripe SDK's own log repository lambda, which nothing here builds.
            case 1:
                final CustomFieldCreationViewModel customFieldCreationViewModel = (CustomFieldCreationViewModel) this.first;
                ((MutableState) this.second).setValue(false);
                customFieldCreationViewModel.onAction("approve");
                return Unit.INSTANCE;
            case 2:
                final Function1 function1 = (Function1) this.first;
                final AutoCompleteForm autoCompleteForm = (AutoCompleteForm) this.second;
                final String formId = autoCompleteForm.getId();
                // A blank id, such as an empty or whitespace-only string, yields a selection that
                // holds null instead of an entry, so the callback receives an AccountTypeSpinner
                // either way.
                if (!StringsKt.isBlank(formId)) {
                    function1.invoke(new CoaSpinnerSelection.AccountTypeSpinner(new SpinnerListItem.Entry(formId, autoCompleteForm.getTextFormattedValue())));
                    return Unit.INSTANCE;
                }
                function1.invoke(new CoaSpinnerSelection.AccountTypeSpinner(null));
                return Unit.INSTANCE;
            case 3:
                final Activity activity = (Activity) this.first;
                final Function0 function0 = (Function0) this.second;
                BaseActivity baseActivity;
                // An activity that is not a BaseActivity gets no dialog, and the captured callback
                // is never handed on.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                else {
                    baseActivity = null;
                }
                if (baseActivity != null) {
                    baseActivity.showExitConfirmationDialog(new MultiActionDialogClickListener(function0, 2));
                }
                return Unit.INSTANCE;
            default:
                final BluetoothRepositoryImpl bluetoothRepositoryImpl = (BluetoothRepositoryImpl) this.first;
                final BroadcastReceiver receiver = (BroadcastReceiver) this.second;
                // When get() yields null, nothing is unregistered and the action still returns
                // Unit.
                final Context context = bluetoothRepositoryImpl.contextRef.get();
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }
                return Unit.INSTANCE;
        }
    }
}
