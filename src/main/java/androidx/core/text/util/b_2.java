/*
 * Static helpers that read typed values out of a Bundle under fixed keys, plus one that reports an
 * ICU hour-cycle constant's position; the methods are independent and share no state.
 */
package androidx.core.text.util;

import android.icu.text.DateFormat;
import android.os.Bundle;

import com.zoho.finance.model.AttachmentDetails;
import com.zoho.invoice.model.payments.PaymentLinks;
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType;

import java.io.Serializable;
import java.util.ArrayList;

public final class b_2 {
    /**
     * Returns the enum constant's declaration position, not a number of hours.
     */
    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_12.ordinal();
    }

    public static Serializable b(Bundle bundle) {
        return bundle.getSerializable("w9_doc_details", AttachmentDetails.class);
    }

    public static Serializable c(Bundle bundle, String key) {
        return bundle.getSerializable(key, PaymentLinks.class);
    }

    /**
     * Only the outer ArrayList type is checked, so the list's elements are not verified.
     */
    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("selected_batch_ids", ArrayList.class);
    }

    public static Serializable f(Bundle bundle) {
        return bundle.getSerializable("violation_type", ViolationType.class);
    }
}
