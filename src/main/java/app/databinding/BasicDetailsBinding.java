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
 * View binding for res/layout/basic_details.xml.
 */
public final class BasicDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView unit;

    @NonNull
    public final TextView unitLabel;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView sku;

    @NonNull
    public final TextView unitKeyCode;

    @NonNull
    public final TextView satItemKeyCode;

    public BasicDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView unit, @NonNull TextView unitLabel, @NonNull TextView itemName, @NonNull TextView sku, @NonNull TextView unitKeyCode, @NonNull TextView satItemKeyCode) {
        this.rootView = rootView;
        this.unit = unit;
        this.unitLabel = unitLabel;
        this.itemName = itemName;
        this.sku = sku;
        this.unitKeyCode = unitKeyCode;
        this.satItemKeyCode = satItemKeyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.basic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BasicDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.unit;
            TextView unit = ViewBindings.findChildViewById(rootView, id);
            if (unit == null) {
                break missingId;
            }
            id = R.id.unit_label;
            TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
            if (unitLabel == null) {
                break missingId;
            }
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.sku;
            TextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }
            id = R.id.unit_key_code;
            TextView unitKeyCode = ViewBindings.findChildViewById(rootView, id);
            if (unitKeyCode == null) {
                break missingId;
            }
            id = R.id.sat_item_key_code;
            TextView satItemKeyCode = ViewBindings.findChildViewById(rootView, id);
            if (satItemKeyCode == null) {
                break missingId;
            }
            return new BasicDetailsBinding((LinearLayout) rootView, unit, unitLabel, itemName, sku, unitKeyCode, satItemKeyCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
