/*
 * Binds a layout whose only required child is an included chip section, exposing the root
 * ConstraintLayout and the nested ContactType binding. inflate produces the root and delegates to
 * bind. bind either returns a complete binding or throws a NullPointerException naming the missing
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_mode.xml.
 */
public final class TaxModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContactType taxModeChipLayout;

    public TaxModeBinding(@NonNull ConstraintLayout rootView, @NonNull ContactType taxModeChipLayout) {
        this.rootView = rootView;
        this.taxModeChipLayout = taxModeChipLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when asked, so the returned view
        // is always this layout's root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.tax_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxModeBinding bind(@NonNull View rootView) {
        int id;
        // id holds the one id checked, so breaking out leaves it ready for the error message
        // below.
        missingId: {
            id = R.id.tax_mode_chip_layout;
            View taxModeChipLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxModeChipLayoutView == null) {
                break missingId;
            }
            // ContactType.bind runs on the found child before the root is cast, so any exception
            // it throws propagates out of this bind unchanged.
            ContactType taxModeChipLayout = ContactType.bind(taxModeChipLayoutView);
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new TaxModeBinding((ConstraintLayout) rootView, taxModeChipLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
