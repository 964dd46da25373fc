/*
 * Wraps the inflated views of item_avatax_tax_code in an object that exposes the root
 * LinearLayout, an inner LinearLayout and an AutoCompleteTextView. Both inflate overloads inflate
 * without attaching, add the root to the parent only when asked, and then hand the root to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_avatax_tax_code.xml. The Avalara tax code field in its layout.
 */
public final class ItemAvataxTaxCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout avataxCodeLayout;

    @NonNull
    public final AutoCompleteTextView avataxCodeField;

    public ItemAvataxTaxCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avataxCodeLayout, @NonNull AutoCompleteTextView avataxCodeField) {
        this.rootView = rootView;
        this.avataxCodeLayout = avataxCodeLayout;
        this.avataxCodeField = avataxCodeField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAvataxTaxCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAvataxTaxCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout root rather than
        // the parent, so bind always receives the layout's own root. Attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.item_avatax_tax_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemAvataxTaxCodeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this block leaves id
        // holding the missing view. For example, if the layout is found but the field is absent,
        // the message reports the resource name of avatax_code_field.
        missingId: {
            id = R.id.avatax_code_layout;
            LinearLayout avataxCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (avataxCodeLayout == null) {
                break missingId;
            }
            id = R.id.avatax_code_field;
            AutoCompleteTextView avataxCodeField = ViewBindings.findChildViewById(rootView, id);
            if (avataxCodeField == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemAvataxTaxCodeBinding((LinearLayout) rootView, avataxCodeLayout, avataxCodeField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
