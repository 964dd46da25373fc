/*
 * Turns one of several no-argument actions on a captured owner into a Function0, chosen by the
 * kind fixed at construction. Some cases act and return Unit: a snackbar action, a submit sent to
 * a view model, a dismiss event sent to a callback, or voice input on a settings fragment. Others
 * return a value, such as a view found through a binding or the result of a repository fetch. The
 * owner's type must match the kind, or invoke throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarKt;

import app.databinding.DateFields;
import app.databinding.PaymentDetails2;
import app.databinding.TransactionBinding;

import app.defaults.SupplierHolder;

import app.transaction.irn.AssociateIrnBottomSheet;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

import common.worker.RetailPrefetchWorker;

import customtable.model.FieldSelectionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class n implements Function0 {
    // Selects which of the wrapped calls invoke() performs.
    public final int a;
    public final Object b;

    /**
     * Any kind other than 1, 3 and 6 to 10 runs the default branch, so the owner must then be an
     * AssociateIrnBottomSheet.
     */
    public n(Object owner, int kind) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            // Cases 0, 2, 4 and 5 (Compose's text field semantics, Room's shared statement, the
            // payment SDK's update-payment-method and challenge screens, under their obfuscated
            // names) only the libraries' own code could run; they were dropped.
            case 1:
                ((SnackbarData) this.b).performAction();
                return Unit.INSTANCE;
            // Only reads supplier: getClass throws NullPointerException if it is null, and
            // otherwise the call has no effect.
            case 3:
                ((SupplierHolder) this.b).supplier.getClass();
                return Unit.INSTANCE;
            case 6:
                ((CustomFieldCreationViewModel) this.b).onAction("submit");
                return Unit.INSTANCE;
            // The owner is a one-argument callback; every call sends it the same dismiss event
            // singleton.
            case 7:
                ((Function1) this.b).invoke(FieldSelectionEvent.OnDismiss.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                ((SettingsFragment) this.b).launchVoiceInput();
                return Unit.INSTANCE;
            case 9: {
                // Returns null instead of throwing while the binding is not yet set.
                TransactionBinding binding = ((BaseTransactionsFragment) this.b).binding;
                if (binding != null) {
                    return binding.contentView;
                }
                return null;
            }
            // Gets the repository from the worker through a static accessor and returns whatever
            // fetch returns.
            case 10:
                return RetailPrefetchWorker.getRepository((RetailPrefetchWorker) this.b).fetch();
            default: {
                // Walks from the binding to contentBinding and returns null if either link is
                // null; otherwise it returns the delivery date layout view.
                DateFields binding = ((AssociateIrnBottomSheet) this.b).getBinding();
                if (binding != null) {
                    PaymentDetails2 details = binding.contentBinding;
                    if (details != null) {
                        return details.deliveryDateLayout;
                    }
                }
                return null;
            }
        }
    }
}
