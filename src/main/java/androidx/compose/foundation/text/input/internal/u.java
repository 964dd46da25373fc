/*
 * Reads two fixed Bundle keys through the class-typed getSerializable, one as
 * ProgressInvoiceDetails and one as an ArrayList whose element type is not checked.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Bundle;

import com.zoho.invoice.model.items.ProgressInvoiceDetails;

import java.io.Serializable;
import java.util.ArrayList;

public final class u {
    public static Serializable b(Bundle bundle) {
        return bundle.getSerializable("progress_invoice_details", ProgressInvoiceDetails.class);
    }

    public static Serializable c(Bundle bundle) {
        return bundle.getSerializable("serial_number_list", ArrayList.class);
    }
}
