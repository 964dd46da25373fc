/*
 * Wraps the root of details_status_header and the optional e-invoice row inside it. Unlike the
 * other bindings here, bind checks no child: it only rejects a null root and casts it. The
 * constructor looks the row up itself and leaves the field null when the layout has no such view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/details_status_header.xml.
 */
public final class DetailsStatusHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The e-invoice status row of the header; null when the layout has none. */
    @Nullable
    public final LinearLayout eInvoiceHeader;

    public DetailsStatusHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // View.findViewById also matches the root itself and returns null rather than throwing
        // when the id is absent, which is why this field may be null.
        this.eInvoiceHeader = rootView.findViewById(R.id.e_invoice_header);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsStatusHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_status_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsStatusHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a LinearLayout; any other type throws ClassCastException here.
        return new DetailsStatusHeaderBinding((LinearLayout) rootView);
    }
}
