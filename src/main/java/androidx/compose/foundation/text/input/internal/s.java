/*
 * Static wrappers around typed Bundle.getSerializable lookups and one StaticLayout.Builder setter.
 * Each getter reads one fixed key and passes the expected class to the class-typed getSerializable
 * overload, which needs API 33 or later.
 */
package androidx.compose.foundation.text.input.internal;

import android.graphics.text.LineBreakConfig;
import android.os.Bundle;
import android.text.StaticLayout;

import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails;
import com.zoho.invoice.model.transaction.QRCodeDetails;

import java.io.Serializable;

public final class s {
    public static Serializable b(Bundle bundle) {
        return bundle.getSerializable("batch_details", BatchDetails.class);
    }

    /**
     * Sets the line-break config on the builder in place and returns nothing.
     */
    public static void c(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static Serializable d(Bundle bundle) {
        return bundle.getSerializable("eWayBillFilterDetails", EWayBillFilterDetails.class);
    }

    public static Serializable e(Bundle bundle) {
        return bundle.getSerializable("qrCodeDetails", QRCodeDetails.class);
    }
}
