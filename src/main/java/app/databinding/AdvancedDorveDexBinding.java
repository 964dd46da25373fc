/*
 * Binds the advanced_dorve_dex layout: a LinearLayout root holding two checkboxes (track_batches
 * and track_serial_numbers), two LinearLayout rows and a text view for the serial count. inflate
 * creates the tree and passes it to bind. bind looks up the five children in a fixed order and
 * either builds the binding or throws, naming the first missing id. The class holds references
 * only; it sets no listeners and keeps no copy of the checkbox state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/advanced_dorve_dex.xml.
 */
public final class AdvancedDorveDexBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Checked state lives in the CheckBox itself, so read it from these views; the binding stores
     * no copy of it.
     */
    @NonNull
    public final CheckBox trackBatches;

    @NonNull
    public final CheckBox trackSerialNumbers;

    /** The batch tracking row, hidden when batch tracking is off. */
    @NonNull
    public final LinearLayout batchLayout;

    /** The serial number tracking row, hidden when serial tracking is off. */
    @NonNull
    public final LinearLayout serialLayout;

    /** The serial number count (or its mismatch error) in the serial row. */
    @NonNull
    public final TextView serialCountView;

    public AdvancedDorveDexBinding(@NonNull LinearLayout rootView, @NonNull CheckBox trackBatches, @NonNull CheckBox trackSerialNumbers, @NonNull LinearLayout batchLayout, @NonNull LinearLayout serialLayout, @NonNull TextView serialCountView) {
        // The fields are assigned in a different order from the parameters; each is final and set
        // exactly once here, so the order has no effect.
        this.serialCountView = serialCountView;
        this.serialLayout = serialLayout;
        this.batchLayout = batchLayout;
        this.rootView = rootView;
        this.trackBatches = trackBatches;
        this.trackSerialNumbers = trackSerialNumbers;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdvancedDorveDexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdvancedDorveDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.advanced_dorve_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AdvancedDorveDexBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides what is reported when several views are missing: with both
        // serial_layout and serial_count_view absent, only serial_layout is named, because the
        // block breaks at the first null.
        missingId: {
            id = R.id.track_batches;
            CheckBox trackBatches = ViewBindings.findChildViewById(rootView, id);
            if (trackBatches == null) {
                break missingId;
            }
            id = R.id.track_serial_numbers;
            CheckBox trackSerialNumbers = ViewBindings.findChildViewById(rootView, id);
            if (trackSerialNumbers == null) {
                break missingId;
            }
            id = R.id.batch_layout;
            LinearLayout batchLayout = ViewBindings.findChildViewById(rootView, id);
            if (batchLayout == null) {
                break missingId;
            }
            id = R.id.serial_layout;
            LinearLayout serialLayout = ViewBindings.findChildViewById(rootView, id);
            if (serialLayout == null) {
                break missingId;
            }
            id = R.id.serial_count_view;
            TextView serialCountView = ViewBindings.findChildViewById(rootView, id);
            if (serialCountView == null) {
                break missingId;
            }
            return new AdvancedDorveDexBinding((LinearLayout) rootView, trackBatches, trackSerialNumbers, batchLayout, serialLayout, serialCountView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
