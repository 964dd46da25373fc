/*
 * Holds two no-argument actions that share one class and pick their body from field a, with
 * captured objects in b and c. Kind 3 opens a state picker over an address form, seeded with the
 * state from the current address cache. Every other kind hands the contact id of an organization
 * email to a callback. That id falls back to the empty-string default when the email or its id is
 * null.
 */
package androidx.compose.foundation.text;

import android.os.Bundle;

import androidx.compose.runtime.State;

import com.zoho.invoice.address.dataclass.AddressCache;
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment;
import com.zoho.invoice.address.viewmodel.AddressUIState;
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet;

import email.OrganizationEmail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Merged lambda bodies; field a selects the body that invoke runs.
public final class t implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public t(int type, Object target, Object argument) {
        this.a = type;
        this.b = target;
        this.c = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Declared up front so the default branch can assign it inside its null-check condition.
        String organizationContactId;
        switch (this.a) {
            // Cases 0 to 2 (Compose's text field and navigation rail internals, Room's connection
            // pool) only the libraries' own code could run; they were dropped.
            case 3:
                // Reads the current UI state at click time, not at construction. The cache may be
                // null.
                AddressCache addressCache = ((AddressUIState) ((State) this.c).getValue()).getAddressCache();
                // When there is no cache, null is passed for selectedFilter, so the sheet opens
                // with nothing preselected.
                Bundle bundle = androidx.compose.foundation.contextmenu.t.a("selectedFilter", addressCache != null ? addressCache.getState() : null);
                StateListBottomSheet stateListBottomSheet = new StateListBottomSheet();
                // Arguments must be set before show so the sheet sees them once it is created.
                stateListBottomSheet.setArguments(bundle);
                // Using the form's child fragment manager ties the sheet to the form fragment's
                // lifecycle.
                stateListBottomSheet.show(((AddOrEditAddressFragment) this.b).getChildFragmentManager(), "");
                return Unit.INSTANCE;
            default:
                String contactId = "";
                Function1 function1 = (Function1) this.b;
                OrganizationEmail organizationEmail = (OrganizationEmail) this.c;
                // A null email and a null id both leave the default in place, so the callback
                // never receives null.
                if (organizationEmail != null && (organizationContactId = organizationEmail.getOrganizationContactId()) != null) {
                    contactId = organizationContactId;
                }
                function1.invoke(contactId);
                return Unit.INSTANCE;
        }
    }
}
