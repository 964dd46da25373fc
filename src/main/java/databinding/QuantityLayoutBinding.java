package databinding;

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
 * View binding for res/layout/quantity_layout.xml.
 */
public final class QuantityLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serialNumbersTitle;

    @NonNull
    public final View serialNumbers;

    @NonNull
    public final TextView tvQty;

    @NonNull
    public final TextView quantity;

    public QuantityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView serialNumbersTitle, @NonNull View serialNumbers, @NonNull TextView tvQty, @NonNull TextView quantity) {
        this.rootView = rootView;
        this.serialNumbersTitle = serialNumbersTitle;
        this.serialNumbers = serialNumbers;
        this.tvQty = tvQty;
        this.quantity = quantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quantity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.serial_numbers_title;
            TextView serialNumbersTitle = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbersTitle == null) {
                break missingId;
            }
            id = R.id.serial_numbers;
            View serialNumbers = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbers == null) {
                break missingId;
            }
            id = R.id.tv_qty;
            TextView tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            return new QuantityLayoutBinding((LinearLayout) rootView, serialNumbersTitle, serialNumbers, tvQty, quantity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
