/*
 * Static helpers that return typed Serializable values from an Intent or a Bundle under fixed
 * keys, plus one that reports an ICU hour-cycle constant's position; they keep no state.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Bundle;

import com.zoho.invoice.model.common.UnitConversions;
import com.zoho.invoice.model.list.ItemsList;
import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;
import java.util.ArrayList;

public final class e_2 {
    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_24.ordinal();
    }

    public static Serializable b(Intent intent) {
        return intent.getSerializableExtra("shipping_address", Address.class);
    }

    /**
     * Returns null rather than throwing when the stored value is missing or is not an ItemsList.
     */
    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("item_details", ItemsList.class);
    }

    /**
     * The list's element types go unchecked.
     */
    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("contact_person_list", ArrayList.class);
    }

    public static Serializable f(Bundle bundle) {
        return bundle.getSerializable("unit_conversion_obj", UnitConversions.class);
    }
}
