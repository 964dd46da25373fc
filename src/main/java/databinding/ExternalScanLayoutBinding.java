/*
 * Gives typed access to the external scan layout: a RelativeLayout root, an ExternalScannerInput
 * that holds scanned data, and a RelativeLayout wrapping it. The inflate overloads inflate the
 * layout and pass its root to bind. bind checks both children in order and builds the binding from
 * them. If either is absent it throws, naming the first one that could not be found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.common.barcodeScan.ExternalScannerInput;

/**
 * View binding for res/layout/external_scan_layout.xml.
 */
public final class ExternalScanLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ExternalScannerInput scannedData;

    @NonNull
    public final RelativeLayout scannedDataLayout;

    public ExternalScanLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ExternalScannerInput scannedData, @NonNull RelativeLayout scannedDataLayout) {
        this.rootView = rootView;
        this.scannedData = scannedData;
        this.scannedDataLayout = scannedDataLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExternalScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExternalScanLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView so the inflater only uses the parent for layout params;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.external_scan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExternalScanLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The input view is looked up before its wrapper, so when both are missing the error
            // names scanned_data.
            id = R.id.scanned_data;
            ExternalScannerInput scannedData = ViewBindings.findChildViewById(rootView, id);
            if (scannedData == null) {
                break missingId;
            }
            // The wrapper is found by id anywhere under the root; its nesting relative to
            // scanned_data is not checked here.
            id = R.id.scanned_data_layout;
            RelativeLayout scannedDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (scannedDataLayout == null) {
                break missingId;
            }
            // The root itself must be a RelativeLayout; a root of another type fails the cast with
            // a ClassCastException.
            return new ExternalScanLayoutBinding((RelativeLayout) rootView, scannedData, scannedDataLayout);
        }
        // id holds the lookup that failed. For example, if scanned_data is found but
        // scanned_data_layout is not, the message ends with the resource name for
        // scanned_data_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
