/*
 * Holds typed references to a layout showing a serial number text, a serial_number_layout
 * LinearLayout and a remove text view, under a LinearLayout root. inflate creates the tree
 * detached (the single-argument form uses no parent), attaches it to parent only when asked, and
 * then calls bind. bind checks the three children in a fixed order and throws NullPointerException
 * naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/chips_layout.xml.
 */
public final class ChipsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serialNumber;

    @NonNull
    public final LinearLayout serialNumberLayout;

    @NonNull
    public final TextView removeSerialNumber;

    public ChipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView serialNumber, @NonNull LinearLayout serialNumberLayout, @NonNull TextView removeSerialNumber) {
        this.rootView = rootView;
        this.serialNumber = serialNumber;
        this.serialNumberLayout = serialNumberLayout;
        this.removeSerialNumber = removeSerialNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException after inflation.
        View root = inflater.inflate(R.layout.chips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ChipsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If serial_number is missing, the message names it even when the other two views are
            // missing as well.
            id = R.id.serial_number;
            TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
            if (serialNumber == null) {
                break missingId;
            }
            // Typed as LinearLayout; the assignment cast fails if serial_number_layout is on
            // another view type.
            id = R.id.serial_number_layout;
            LinearLayout serialNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberLayout == null) {
                break missingId;
            }
            id = R.id.remove_serial_number;
            TextView removeSerialNumber = ViewBindings.findChildViewById(rootView, id);
            if (removeSerialNumber == null) {
                break missingId;
            }
            // Reached only after all three lookups succeed; the cast needs a LinearLayout root.
            return new ChipsLayoutBinding((LinearLayout) rootView, serialNumber, serialNumberLayout, removeSerialNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message carries the full resource name, for example ending with
        // id/remove_serial_number when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
