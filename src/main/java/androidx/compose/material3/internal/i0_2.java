/*
 * Static helpers that cast an object to an accessibility-services state listener or read typed
 * Serializable values from a Bundle, under either fixed keys or a key the caller supplies. The
 * two-argument Bundle.getSerializable overload they call exists only from API 33 onward, and it
 * returns null when the key is missing.
 */
package androidx.compose.material3.internal;

import android.os.Bundle;
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener;

import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector;

import java.io.Serializable;
import java.util.ArrayList;

public final class i0_2 {
    public static AccessibilityServicesStateChangeListener asAccessibilityListener(Object obj) {
        return (AccessibilityServicesStateChangeListener) obj;
    }

    public static Serializable getEntityLevelTelriFen(Bundle bundle) {
        return bundle.getSerializable("entity_level_reporting_tags", ArrayList.class);
    }

    public static Serializable getSerializableByKey(Bundle bundle, String key) {
        return bundle.getSerializable(key, ContactPersonSelector.class);
    }

    public static Serializable getDenominationList(Bundle bundle) {
        return bundle.getSerializable("denomination_list", ArrayList.class);
    }
}
