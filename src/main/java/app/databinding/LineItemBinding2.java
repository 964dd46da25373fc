/*
 * Binds a line item row with a name, an editable quantity and a total. inflate builds the row
 * detached and optionally adds it to a parent. bind finds the three children in that order and
 * stops at the first missing one with a NullPointerException that names it. The row's root must be
 * a LinearLayout for bind to succeed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/line_item2.xml.
 */
public final class LineItemBinding2 implements ViewBinding {
    /**
     * The row itself, returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The line's item name; tapping the row opens the line in the line item editor. */
    @NonNull
    public final TextView itemName;

    /** The line's quantity, edited in place (done or leaving the field saves it). */
    @NonNull
    public final EditText quantityEdittext;

    /** The line's amount. */
    @NonNull
    public final TextView itemTotal;

    public LineItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView itemName, @NonNull EditText quantityEdittext, @NonNull TextView itemTotal) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.quantityEdittext = quantityEdittext;
        this.itemTotal = itemTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root where it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the row root, which bind needs; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.line_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Each missing lookup breaks here with id set to that lookup's id; if item_name and
        // quantity_edittext are found but item_total is not, the message names item_total.
        missingId: {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.quantity_edittext;
            EditText quantityEdittext = ViewBindings.findChildViewById(rootView, id);
            if (quantityEdittext == null) {
                break missingId;
            }
            id = R.id.item_total;
            TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemTotal == null) {
                break missingId;
            }
            return new LineItemBinding2((LinearLayout) rootView, itemName, quantityEdittext, itemTotal);
        }
        // getResourceName gives the package-qualified name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
