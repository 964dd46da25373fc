/*
 * Binds the details_tax layout: a LinearLayout root and one required text view for the tax amount.
 * bind rejects a null root, looks up the single child, and either returns the binding or throws
 * with the id's resource name, so a returned binding always has both views.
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
 * View binding for res/layout/details_tax.xml.
 */
public final class DetailsTaxBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The transaction's tax amount; the tax engine's error tooltip points at it. */
    @NonNull
    public final TextView taxValue;

    public DetailsTaxBinding(@NonNull LinearLayout rootView, @NonNull TextView taxValue) {
        this.rootView = rootView;
        this.taxValue = taxValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsTaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsTaxBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with the message rootView, instead of failing
        // at the getResources call used for the error message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = R.id.tax_value;
        TextView taxValue = ViewBindings.findChildViewById(rootView, id);
        // With only one child there is no labeled block; the check and the error are written
        // inline.
        if (taxValue == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, else this cast throws ClassCastException.
        return new DetailsTaxBinding((LinearLayout) rootView, taxValue);
    }
}
