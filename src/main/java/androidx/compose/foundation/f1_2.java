/*
 * Reads typed serializable values. b takes a ContactDetails extra by the given name from an
 * Intent, and c takes the CustomButton stored under "customButton" in a Bundle.
 */
package androidx.compose.foundation;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.organization.meta.CustomButton;

import java.io.Serializable;

public final class f1_2 {
    public static Serializable b(Intent intent, String name) {
        return intent.getSerializableExtra(name, ContactDetails.class);
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("customButton", CustomButton.class);
    }
}
