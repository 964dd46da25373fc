/*
 * Binds a RelativeLayout with a scan button and a frame that hosts the scanner, plus two views
 * found by id in the constructor. bind requires scan_barcode and scan_fragment, checked in that
 * order, and throws a NullPointerException naming the first one missing. btn_stop_scan and cl_scan
 * are looked up with findViewById by the constructor and are not part of that check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * View binding for res/layout/barcode_scan.xml.
 */
public final class BarcodeScanBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RobotoMediumButton scanBarcode;

    @NonNull
    public final FrameLayout scanFragment;

    /**
     * Typed only as View, so callers that need a specific widget type must cast it.
     */
    @NonNull
    public final View btnStopScan;

    @NonNull
    public final View clScan;

    /**
     * The last two fields are not parameters; they are found with findViewById on rootView, which
     * searches the root and all its descendants.
     */
    public BarcodeScanBinding(@NonNull RelativeLayout rootView, @NonNull RobotoMediumButton scanBarcode, @NonNull FrameLayout scanFragment) {
        this.rootView = rootView;
        this.scanBarcode = scanBarcode;
        this.scanFragment = scanFragment;
        this.btnStopScan = rootView.findViewById(R.id.btn_stop_scan);
        this.clScan = rootView.findViewById(R.id.cl_scan);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarcodeScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout parameters without attaching; addView below runs
        // only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.barcode_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BarcodeScanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scan_barcode;
            RobotoMediumButton scanBarcode = ViewBindings.findChildViewById(rootView, id);
            if (scanBarcode == null) {
                break missingId;
            }
            id = R.id.scan_fragment;
            FrameLayout scanFragment = ViewBindings.findChildViewById(rootView, id);
            if (scanFragment == null) {
                break missingId;
            }
            return new BarcodeScanBinding((RelativeLayout) rootView, scanBarcode, scanFragment);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
