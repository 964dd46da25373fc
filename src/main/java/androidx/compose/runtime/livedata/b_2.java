/*
 * Handles a Boolean result for a GSTIN lookup shown in a bottom sheet: when the lookup has
 * showErrors set and the result is true, it hands the captured details string to the lookup's
 * listener, if one is set, and then closes the dialog whether or not the listener was called.
 */
package androidx.compose.runtime.livedata;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.invoice.handler.common.GstinLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class b_2 implements Function1 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The lookup, the details string and the dialog are the first, second and fourth parameters;
     * the kind is the third.
     */
    public b_2(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: LiveDataAdapterKt) only the
            // libraries' own code could run; it was dropped.
            default:
                GstinLookup gstinLookup = (GstinLookup) this.b;
                String gstinDetails = (String) this.c;
                AppCompatDialog dialog = (BottomSheetDialog) this.d;
                // A null argument throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException, so the dialog is not dismissed in either case.
                boolean booleanValue = ((Boolean) value).booleanValue();
                if (gstinLookup.showErrors && booleanValue) {
                    GstinLookup.GstinLookupListener gstinLookupListener = gstinLookup.getListener();
                    if (gstinLookupListener != null) {
                        gstinLookupListener.onGstinLookupResult(gstinDetails);
                    }
                }
                dialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
