/*
 * Binds a layout with a close icon, a save button and a container for tax rows, all under a
 * LinearLayout root. Only the three-argument inflate exists, so callers must name the parent and
 * say whether to attach. inflate delegates to bind, which checks the children in order (close,
 * save, list) and throws a NullPointerException naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_override_fragment.xml.
 */
public final class TaxOverrideFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final LinearLayout taxListLayout;

    public TaxOverrideFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull MaterialButton saveButton, @NonNull LinearLayout taxListLayout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.taxListLayout = taxListLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxOverrideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated unattached so the layout's own view is returned; when
        // attachToParent is true it is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.tax_override_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxOverrideFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so a break leaves the failing id behind. For
        // example, if close_button and save_button are found but tax_list_layout is not, the break
        // happens with id equal to R.id.tax_list_layout.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.tax_list_layout;
            LinearLayout taxListLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxListLayout == null) {
                break missingId;
            }
            // Reached only when all three children were found; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new TaxOverrideFragmentBinding((LinearLayout) rootView, closeButton, saveButton, taxListLayout);
        }
        // Resolves the leftover id to its "package:type/entry" name so the exception names the
        // layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
