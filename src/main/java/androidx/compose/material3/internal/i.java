/*
 * Zero-argument callback that performs one of several unrelated actions chosen by kind, each
 * casting the one stored target to the type that action needs. Most kinds run a side effect and
 * return Unit, while kinds 8, 10, 11, 12 and the default return a value read from the target. A
 * target of the wrong type for its kind fails with ClassCastException only when invoke runs, not
 * at construction.
 */
package androidx.compose.material3.internal;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;

import app.databinding.ContactAddress;
import app.databinding.ContactBindings;
import app.databinding.SettingsScrollBinding;

import checkout.ui.RetailCheckoutFragment;

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment;
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment;

import common.data.repo.customer.CustomerRepository;
import common.worker.RetailPrefetchWorker;

import components.BottomSheetState2;

import databinding.ItemCreateBinding;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class i implements Function0 {
    public final int kind;
    /**
     * Kept as Object because its type differs per kind, and nothing checks it until invoke casts
     * it.
     */
    public final Object target;

    public i(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 3 (Material's anchored-drag state and the payment SDK's saved payment
            // method mutator, under their obfuscated names) only the libraries' own code could
            // run; they were dropped.
            case 1:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                RetailCheckoutFragment retailCheckoutFragment = (RetailCheckoutFragment) this.target;
                // Both arguments at their defaults (-1, null). The payment is removed before the
                // fragment is dismissed.
                retailCheckoutFragment.removePayment(-1, null);
                retailCheckoutFragment.dismiss();
                return Unit.INSTANCE;
            case 4:
                ((BottomSheetState2) this.target).dismiss();
                return Unit.INSTANCE;
            case 5:
                Function1 function1 = (Function1) this.target;
                // The click is tracked before the callback runs, so it is recorded even if the
                // callback then throws.
                TrackingUtils.trackEvent("cm_download_pdf_click", "cm_details");
                function1.invoke("menu_download_pdf");
                return Unit.INSTANCE;
            case 6:
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) this.target;
                customModuleDetailViewModel.onMenuAction("menu_preview_pdf");
                // A null module name is sent as an empty string, so the properties map never holds
                // a null value.
                String it = customModuleDetailViewModel.moduleName();
                TrackingUtils.trackEventWithProperties("cm_pdf_preview_click", "cm_details", MapsKt.mapOf(TuplesKt.to("module_name", it == null ? "" : it)));
                return Unit.INSTANCE;
            case 7:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 8:
                ContactCreateFragment contactCreateFragment = (ContactCreateFragment) this.target;
                ContactBindings settingsScrollBinding2 = contactCreateFragment.getContactBindings();
                // Yields the address view only when both the bindings and their address section
                // exist; otherwise the result is null.
                if (settingsScrollBinding2 != null) {
                    ContactAddress contactAddress = settingsScrollBinding2.contactAddress;
                    if (contactAddress != null) {
                        return contactAddress.addressView;
                    }
                }
                return null;
            case 9:
                ((ExpenseLineItemFragment) this.target).refreshView();
                return Unit.INSTANCE;
            case 10:
                // Returns the current largest scroll offset, boxed as an Integer.
                return ((ScrollState) this.target).getMaxValue();
            case 11:
                // Gives the position of contact_id within the repository's column names, or -1
                // when it is not present; for the columns {id, contact_id} the result is 1.
                return ArraysKt.indexOf(((CustomerRepository) this.target).columnNames, "contact_id");
            case 12:
                // Returns the result of fetch on the worker's repository as is, with no Unit
                // substituted.
                return RetailPrefetchWorker.getRepository((RetailPrefetchWorker) this.target).fetch();
            // Every kind without its own case lands here, so the target must be an
            // ItemCreateFragment; the result is null while that fragment has no binding.
            default:
                ItemCreateFragment itemCreateFragment = (ItemCreateFragment) this.target;
                ItemCreateBinding itemCreateBinding = itemCreateFragment.getBinding();
                return itemCreateBinding != null ? itemCreateBinding.itemOptions : null;
        }
    }
}
