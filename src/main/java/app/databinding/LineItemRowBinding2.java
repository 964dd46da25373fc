/*
 * Binds a row layout whose only required child is a subtotal text. inflate builds the layout, and
 * bind checks for that child, then either returns the binding or throws with the child's resource
 * name.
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
 * View binding for res/layout/line_item_row2.xml.
 */
public final class LineItemRowBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView subTotalText;

    public LineItemRowBinding2(@NonNull LinearLayout rootView, @NonNull TextView subTotalText) {
        this.rootView = rootView;
        this.subTotalText = subTotalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineItemRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView does when asked, so bind gets the new root. A null
        // parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.line_item_row2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemRowBinding2 bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after it can still read the id that
        // failed.
        int id;
        missingId: {
            id = R.id.sub_total_text;
            TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
            if (subTotalText == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout.
            return new LineItemRowBinding2((LinearLayout) rootView, subTotalText);
        }
        // Reached only when sub_total_text is absent, so the message always names that one id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
