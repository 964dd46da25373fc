/*
 * Static helpers that pull typed values from an Intent or a Bundle under fixed keys, plus one that
 * reports an ICU hour-cycle constant's position; no state is shared between them.
 */
package androidx.core.text.util;

import android.content.Intent;
import android.icu.text.DateFormat;
import android.os.Bundle;

import com.zoho.invoice.model.common.BankAccount;
import com.zoho.invoice.model.common.ShareMediumObj;

import common.data.model.paymentTender.PaymentTender;

import java.io.Serializable;
import java.util.ArrayList;

public final class c_2 {
    public static int a() {
        return DateFormat.HourCycle.HOUR_CYCLE_23.ordinal();
    }

    /**
     * Yields null when the extra is absent or is not a BankAccount, so callers must handle null.
     */
    public static Serializable b(Intent intent) {
        return intent.getSerializableExtra("bankAccount", BankAccount.class);
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("payment_tender", PaymentTender.class);
    }

    public static Serializable d(Bundle bundle) {
        return bundle.getSerializable("sms_send_medium", ShareMediumObj.class);
    }

    /**
     * Checks only that the value is an ArrayList; its entries are not type-checked.
     */
    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("source_bin_serial_numbers", ArrayList.class);
    }
}
