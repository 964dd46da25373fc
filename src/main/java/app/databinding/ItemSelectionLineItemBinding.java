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
 * View binding for res/layout/item_selection_line_item.xml.
 */
public final class ItemSelectionLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serialOrBatchText;

    public ItemSelectionLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView serialOrBatchText) {
        this.rootView = rootView;
        this.serialOrBatchText = serialOrBatchText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selection_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSelectionLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.serial_or_batch_text;
            TextView serialOrBatchText = ViewBindings.findChildViewById(rootView, id);
            if (serialOrBatchText == null) {
                break missingId;
            }
            return new ItemSelectionLineItemBinding((LinearLayout) rootView, serialOrBatchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
