/*
 * Binds the default-tax spinner row: a LinearLayout root holding one Spinner. bind finds the
 * spinner and builds the holder, and inflate reaches bind after creating the tree.
 * ItemCreateTaxSectionBinding calls bind directly on its included tax_spinner_layout view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_tax_spinner.xml: the item's default tax spinner row.
 */
public final class ItemCreateTaxSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner spinner;

    public ItemCreateTaxSpinnerBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateTaxSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateTaxSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflation; a true flag with a null parent makes
        // parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_create_tax_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateTaxSpinnerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spinner;
            // If the id resolves to something other than a Spinner, the assignment throws
            // ClassCastException instead of reaching the null check.
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            return new ItemCreateTaxSpinnerBinding((LinearLayout) rootView, spinner);
        }
        // Only a missing spinner leads here, so the message always names spinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
