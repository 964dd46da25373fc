package app.listeners;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.ui.text.input.TextFieldValue;

import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState;
import com.zoho.invoice.util.InvoiceUtil;

import com.zoho.finance.core.custommodules.model.FieldOption;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Kind selects the branch and how first and second are cast. Kinds 1, 2, 3, 6 and 7 return their
 * delegate's result, and the rest return Unit.
 */
public final class CallbackFunction implements Function0 {
    // Selects which action this function performs with its two arguments.
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TaxPreferencesFragment2 toggleAction = (TaxPreferencesFragment2) this.first;
                String url = (String) this.second;
                InvoiceUtil.openUrlInBrowser(toggleAction.getMActivity(), url);
                return Unit.INSTANCE;
            // Kinds 1, 2, 3, 6 and 7 were the libraries' own lambdas (compose pager, material
            // bottom sheet, compose runtime, Stripe), which nothing here builds.
            // The launcher takes an array, so the List is copied into a new String[]; an empty
            // list launches with an empty array.
            case 4:
                ((ManagedActivityResultLauncher) this.first).launch(((Collection) (List) this.second).toArray(new String[0]));
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.first).invoke(((TextFieldValue) this.second).getText());
                return Unit.INSTANCE;
            case 8:
                BusinessTypeUiState state = (BusinessTypeUiState) this.first;
                Function0 onDismiss = (Function0) this.second;
                // Dismissal is ignored while a save is in progress.
                if (!state.isSaving()) {
                    onDismiss.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function1 onValueChange = (Function1) this.first;
                String value = ((FieldOption) this.second).getValue();
                // A null option value is passed on as an empty string.
                onValueChange.invoke(value == null ? "" : value);
                return Unit.INSTANCE;
        }
    }
}
