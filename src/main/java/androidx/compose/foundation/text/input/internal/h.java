/*
 * Reads typed Serializable extras with the platform's class-checked getters. One reads the key tax
 * from an Intent as Tax, and the others read keys from a Bundle as ShareMediumObj, PaymentLinks or
 * ArrayList. Each returns null when the key is absent or the stored value is not of the given
 * class.
 */
package androidx.compose.foundation.text.input.internal;

import android.content.Intent;
import android.os.Bundle;

import com.zoho.invoice.model.common.ShareMediumObj;
import com.zoho.invoice.model.payments.PaymentLinks;
import com.zoho.invoice.modules.taxes.model.Tax;

import java.io.Serializable;
import java.util.ArrayList;

public final class h {
    public static Serializable b(Intent intent) {
        return intent.getSerializableExtra("tax", Tax.class);
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("mail_send_medium", ShareMediumObj.class);
    }

    /**
     * ArrayList.class checks only the list type, not its elements, so callers must still cast the
     * contents.
     */
    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("restricted_serial_numbers", ArrayList.class);
    }

    public static Serializable f(Bundle bundle) {
        return bundle.getSerializable("payment_link_details", PaymentLinks.class);
    }

    public static Serializable g(Bundle bundle) {
        return bundle.getSerializable("bill_reconciled_line_items", ArrayList.class);
    }
}
